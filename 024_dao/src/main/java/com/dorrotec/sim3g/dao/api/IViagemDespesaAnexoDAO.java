/*
 * Declares a paged search of expense attachments by expense id and description, and a removal by
 * id that may throw DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

public interface IViagemDespesaAnexoDAO extends IDAO {

    public SearchReturn getList(Long idViagemDespesa, String descricao, int primeiroResultado, int quantidadeResultados, Class classe);

    public void removeViagemDespesaAnexo(long idViagemDespesaAnexo) throws DAOException;
}
