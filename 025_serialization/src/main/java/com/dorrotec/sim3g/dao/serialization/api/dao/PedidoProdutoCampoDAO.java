/*
 * Binds the PocketDAO data access to PedidoProdutoCampo by naming it as the accessed class and
 * returning a new PedidoProdutoCampoValidacao from each getValidador call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPedidoProdutoCampoDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoCampo;
import com.dorrotec.sim3g.validation.api.entity.PedidoProdutoCampoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class PedidoProdutoCampoDAO extends PocketDAO implements IPedidoProdutoCampoDAO {
	
	public Class getAcessedClass() {
		return PedidoProdutoCampo.class;
	}
	
	public EntityValidator getValidador() {
		return new PedidoProdutoCampoValidacao();
	}
	
}
