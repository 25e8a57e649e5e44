/*
 * Ties the PocketDAO base to the PedidoTipoEnvio entity. getAcessedClass reports the entity class,
 * and getValidador builds a new PedidoTipoEnvioValidacao on every call; the class adds no queries
 * of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPedidoTipoEnvioDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoTipoEnvio;
import com.dorrotec.sim3g.validation.api.entity.PedidoTipoEnvioValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class PedidoTipoEnvioDAO extends PocketDAO implements IPedidoTipoEnvioDAO {
	
	public Class getAcessedClass() {
		return PedidoTipoEnvio.class;
	}

	public EntityValidator getValidador() {
		return new PedidoTipoEnvioValidacao();
	}

}
