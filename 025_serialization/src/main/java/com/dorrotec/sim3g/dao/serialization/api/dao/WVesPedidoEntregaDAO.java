/*
 * Binds the WVesPedidoEntrega entity to a PocketDAO with no extra queries. getAcessedClass reports
 * the entity type, and getValidador builds a new WVesPedidoEntregaValidacao on each call, so calls
 * share no validator state.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWVesPedidoEntregaDAO;
import com.dorrotec.sim3g.entity.api.model.vestuario.WVesPedidoEntrega;
import com.dorrotec.sim3g.validation.api.entity.WVesPedidoEntregaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class WVesPedidoEntregaDAO extends PocketDAO implements IWVesPedidoEntregaDAO {

	@Override
	public Class getAcessedClass() {
		return WVesPedidoEntrega.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new WVesPedidoEntregaValidacao();
	}
}
