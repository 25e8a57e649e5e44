/*
 * Supplies the OperacaoNFProduto entity class and its validator to the inherited PocketDAO,
 * relying on the implicit default constructor.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOperacaoNFProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoNFProduto;
import com.dorrotec.sim3g.validation.api.entity.OperacaoNFProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class OperacaoNFProdutoDAO extends PocketDAO implements IOperacaoNFProdutoDAO {

	public Class getAcessedClass() {
		return OperacaoNFProduto.class;
	}

	/**
	 * Builds a new OperacaoNFProdutoValidacao on every call, so no validator instance is shared
	 * between calls.
	 */
	public EntityValidator getValidador() {
		return new OperacaoNFProdutoValidacao();
	}

}
