/*
 * Binds ProdutoImposto to the PocketDAO base. It names the entity class and returns a new
 * ProdutoImpostoValidacao on every getValidador call, and defines no searches.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IProdutoImpostoDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoImposto;
import com.dorrotec.sim3g.validation.api.entity.ProdutoImpostoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ProdutoImpostoDAO extends PocketDAO implements IProdutoImpostoDAO {

	@Override
	public EntityValidator getValidador() {
		return new ProdutoImpostoValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return ProdutoImposto.class;
	}

}
