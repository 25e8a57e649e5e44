/*
 * Requires a PedidoUsuario to have a non-null id, pedido and usuario, with the id wrapped in a new
 * Long before it is checked.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoUsuarioValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {

		// An entity of any other type throws ClassCastException here.
		PedidoUsuario impEntity = (PedidoUsuario)entity;

		get("idPedidoUsuario")
			.add(new NotNullValidator())
			.value(new Long(impEntity.getIdPedidoUsuario()));

		get("pedido")
			.add(new NotNullValidator())
			.value(impEntity.getPedido());

		get("usuario")
			.add(new NotNullValidator())
			.value(impEntity.getUsuario());

	}

}
