/*
 * Binds the PocketDAO data access to PedidoProdutoAprov by naming it as the accessed class and
 * returning a new PedidoProdutoAprovValidacao from each getValidador call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPedidoProdutoAprovDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoAprov;
import com.dorrotec.sim3g.validation.api.entity.PedidoProdutoAprovValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class PedidoProdutoAprovDAO extends PocketDAO implements IPedidoProdutoAprovDAO {
	
	public Class getAcessedClass() {
		return PedidoProdutoAprov.class;
	}
	
	public EntityValidator getValidador() {
		return new PedidoProdutoAprovValidacao();
	}
	
}
