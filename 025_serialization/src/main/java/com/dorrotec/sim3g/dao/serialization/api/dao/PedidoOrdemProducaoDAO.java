/*
 * Binds the PocketDAO data access to PedidoOrdemProducao: it names that class as the accessed
 * entity and returns a new PedidoOrdemProducaoValidacao from each getValidador call, and all other
 * behaviour is inherited.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPedidoOrdemProducaoDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoOrdemProducao;
import com.dorrotec.sim3g.validation.api.entity.PedidoOrdemProducaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class PedidoOrdemProducaoDAO extends PocketDAO implements IPedidoOrdemProducaoDAO {
	
	public Class getAcessedClass() {
		return PedidoOrdemProducao.class;
	}
	
	public EntityValidator getValidador() {
		return new PedidoOrdemProducaoValidacao();
	}
	
}
