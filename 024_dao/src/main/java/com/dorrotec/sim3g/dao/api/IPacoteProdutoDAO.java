/*
 * Declares lookups relating Produto to package records, both failing with DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.util.List;
import java.util.Set;

public interface IPacoteProdutoDAO extends IDAO{

	public List busca( Produto produto )throws DAOException;
	
	/**
	 * Takes a typed list of Produto but returns a raw Set, so callers must cast its elements.
	 */
	public Set buscaListaProdutosComPacote(List<Produto> listProdutos) throws DAOException;
}
