/*
 * Ties the PocketDAO persistence base to ProdutoReceituaProduto records. getAcessedClass reports
 * the entity type this DAO serves, and getValidador supplies the validator for it.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IProdutoReceituaProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReceituaProduto;
import com.dorrotec.sim3g.validation.api.entity.ProdutoReceituaProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ProdutoReceituaProdutoDAO extends PocketDAO implements IProdutoReceituaProdutoDAO {

	/**
	 * Each call builds a new ProdutoReceituaProdutoValidacao, so callers never share validator
	 * state.
	 */
	@Override
	public EntityValidator getValidador() {
		return new ProdutoReceituaProdutoValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return ProdutoReceituaProduto.class;
	}
}
