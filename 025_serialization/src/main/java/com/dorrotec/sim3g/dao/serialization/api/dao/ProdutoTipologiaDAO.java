package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IProdutoTipologiaDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipologia;
import com.dorrotec.sim3g.validation.api.entity.ProdutoTipologiaValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * Binds PocketDAO to ProdutoTipologia. It only supplies the entity class and a new validator per
 * call.
 */
@SuppressWarnings("rawtypes")
public class ProdutoTipologiaDAO extends PocketDAO implements IProdutoTipologiaDAO {

	@Override
	public EntityValidator getValidador() {
		return new ProdutoTipologiaValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return ProdutoTipologia.class;
	}
}
