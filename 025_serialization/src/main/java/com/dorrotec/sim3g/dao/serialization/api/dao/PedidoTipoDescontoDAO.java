/*
 * Binds the PocketDAO data access to PedidoTipoDesconto: getValidador returns a new
 * PedidoTipoDescontoValidacao and getAcessedClass names the entity class.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPedidoTipoDescontoDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoTipoDesconto;
import com.dorrotec.sim3g.validation.api.entity.PedidoTipoDescontoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class PedidoTipoDescontoDAO extends PocketDAO implements IPedidoTipoDescontoDAO {

	public EntityValidator getValidador() {
		return new PedidoTipoDescontoValidacao();
	}

	public Class getAcessedClass() {
		return PedidoTipoDesconto.class;
	}
	
}
