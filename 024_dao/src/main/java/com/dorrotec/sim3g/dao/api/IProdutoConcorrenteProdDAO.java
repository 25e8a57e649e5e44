/*
 * Declares one paged SearchReturn search of products linked to a main product id. It takes a
 * campoFiltro and Byte[] edition filter plus a Set<Long> of ids.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.Set;

public interface IProdutoConcorrenteProdDAO extends IDAO {

	public SearchReturn getList(String nomeProdutoConcorrente, String campoFiltro, Byte[] aEdicoes, long idProdutoPrincipal, int inicio, int quantidade, Set<Long> ativos, Class modelClass);

}
