/*
 * Declares one paged query, which returns a SearchReturn for an opportunity id, an inicio/fim
 * window and a result class.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

public interface IOportunidadeProdutoDAO extends IDAO{

	public SearchReturn buscaOportunidadeProdutos(Long idOportunidade, int inicio, int fim, Class classe);
}
