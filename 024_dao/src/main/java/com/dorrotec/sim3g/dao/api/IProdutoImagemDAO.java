/*
 * Declares product image lookups: a list for a Produto, an ordered list for a product id, and the
 * last order value, all declaring DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.util.List;

public interface IProdutoImagemDAO extends IDAO {

	public List busca( Produto produto ) throws DAOException;

	public List buscaOrdenada( Long idProduto ) throws DAOException;

	/**
	 * Returns a boxed Long, so null is a possible result.
	 */
	public Long buscaUltimaOrdem( Produto produto ) throws DAOException;

}
