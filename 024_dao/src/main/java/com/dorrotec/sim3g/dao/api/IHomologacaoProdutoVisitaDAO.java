/*
 * Extends IDAO with a lookup for one HomologacaoProduto and a parameterless busca; both return raw
 * Lists and throw DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProduto;

import java.util.List;

public interface IHomologacaoProdutoVisitaDAO extends IDAO {
	
	public List buscaPorHomologacaoProduto(HomologacaoProduto homologacaoProduto) throws DAOException;
	
	public List busca() throws DAOException;
	
}
