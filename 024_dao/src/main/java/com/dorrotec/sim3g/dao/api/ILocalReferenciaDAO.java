/*
 * Declares one paged query keyed by filial and empresa ids, returning a SearchReturn for a given
 * result Class.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

public interface ILocalReferenciaDAO extends IDAO {

    public SearchReturn getListReferencia(long idFilial, long idEmpresa, final int primeiroElemento, 
            final int quantidade, Class retorno);

}
