/*
 * Extends IDAO with the motivo ids linked to an idViagem, plus a delete keyed by boxed Long and a
 * remove keyed by primitive long.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.Set;

public abstract interface IViagemMotivoDAO
        extends IDAO
{
    /**
     * The boxed Long parameter accepts null, while removeViagemMotivo takes a primitive, so a null
     * Long passed there throws NullPointerException on unboxing.
     */
    public abstract void deleteViagemMotivo(Long idViagem);

    public abstract Set<Long> getMotivos(Long idViagem);

    public abstract void removeViagemMotivo(long idViagem);
}
