/*
 * Declares a ProdutoConjunto search that returns SearchReturn and a read of the conjunto ids for a
 * product. Neither declares a checked exception.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.Set;

public interface IProdutoConjuntoDAO extends IDAO {

	public SearchReturn getProdutoConjuntoList(String codigo, Long idFilial, Set<Long> idsImgs, String tipoLista, int inicio, int count, Class classPesquisa);

	public Set<Long> getIdsProdutoConjunto(Long idProduto);

}
