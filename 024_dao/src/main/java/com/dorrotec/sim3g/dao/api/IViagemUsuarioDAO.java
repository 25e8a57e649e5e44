/*
 * Extends IDAO with the usuario ids linked to an idViagem, and both a Long-keyed delete and a
 * long-keyed remove.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.Set;

public abstract interface IViagemUsuarioDAO
        extends IDAO
{
    public abstract void deleteViagemUsuario(Long idViagem);

    public abstract Set<Long> getUsuarios(Long idViagem);

    public abstract void removeViagemUsuario(long idViagem);
}
