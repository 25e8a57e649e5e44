/*
 * Extends IDAO with a paged getList for one idViagem, where first and rowsPg bound the page, and a
 * removal keyed by primitive idViagem.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

public abstract interface IViagemNotaFiscalDAO
        extends IDAO
{
    public abstract SearchReturn getList(Long idViagem, int first, int rowsPg, Class clazz);

    public abstract void removeViagemNotaFiscal(long idViagem);
}
