/*
 * Extends IDAO with a paged getList and a Set of parceiro ids for an idViagem, plus a single-row
 * lookup and a removal by idViagem.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.Set;

public abstract interface IViagemVinculoDAO
        extends IDAO
{
    public abstract SearchReturn getList(Long idViagem, int first, int rowsPg, Class clazz);

    public abstract Set<Long> getParceiros(Long idViagem);

    /**
     * Matches on four boxed ids and returns a plain Object, so callers cast the result to the type
     * they pass as clazz.
     */
    public abstract Object getViagemVinculo(Long idViagem, Long idParceiro, Long idContato, Long idLocal, Class clazz);

    public abstract void removeViagemVinculo(long idViagem);
}
