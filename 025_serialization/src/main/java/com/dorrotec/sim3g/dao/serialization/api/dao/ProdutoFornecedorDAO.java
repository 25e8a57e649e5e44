/*
 * Binds ProdutoFornecedor to the PocketDAO base. It names the entity class and returns a new
 * ProdutoFornecedorValidacao on every getValidador call, and adds no searches of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IProdutoFornecedorDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoFornecedor;
import com.dorrotec.sim3g.validation.api.entity.ProdutoFornecedorValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ProdutoFornecedorDAO extends PocketDAO implements IProdutoFornecedorDAO {

	@Override
	public EntityValidator getValidador() {
		return new ProdutoFornecedorValidacao();
	}

	@Override
	public Class getAcessedClass() {
		
		return ProdutoFornecedor.class;
	}

	
}
