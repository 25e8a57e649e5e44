/*
 * Ties PocketDAO to ProdutoTipoCobranca records by naming the entity class and supplying a
 * ProdutoTipoCobrancaValidacao, with no extra queries.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IProdutoTipoCobrancaDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipoCobranca;
import com.dorrotec.sim3g.validation.api.entity.ProdutoTipoCobrancaValidacao;
import com.dorrotec.validation.api.EntityValidator;

@SuppressWarnings("rawtypes")
public class ProdutoTipoCobrancaDAO extends PocketDAO implements IProdutoTipoCobrancaDAO {

	@Override
	public Class getAcessedClass() {
		return ProdutoTipoCobranca.class;
	}

	/**
	 * A new validator object is created on each call.
	 */
	@Override
	public EntityValidator getValidador() {
		return new ProdutoTipoCobrancaValidacao();
	}

}
