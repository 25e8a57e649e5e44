/*
 * Ties PocketDAO to ProdutoRegiao records. It names the entity class and supplies its validator,
 * and it adds no queries of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IProdutoRegiaoDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoRegiao;
import com.dorrotec.sim3g.validation.api.entity.ProdutoRegiaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

@SuppressWarnings("rawtypes")
public class ProdutoRegiaoDAO extends PocketDAO implements IProdutoRegiaoDAO {

	@Override
	public Class getAcessedClass() {
		return ProdutoRegiao.class;
	}

	/**
	 * A new ProdutoRegiaoValidacao is returned on every call.
	 */
	@Override
	public EntityValidator getValidador() {
		return new ProdutoRegiaoValidacao();
	}

}
