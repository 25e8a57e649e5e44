/*
 * Requires the id, pedido and imposto of a PedidoImposto to be non-null; the id is wrapped in a
 * new Long, so only pedido and imposto, passed as returned, can be null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoImposto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoImpostoValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {

		PedidoImposto impEntity = (PedidoImposto) entity;

		get("idPedidoImposto")
			.add(new NotNullValidator())
			.value(new Long(impEntity.getIdPedidoImposto()));

		get("pedido")
			.add(new NotNullValidator())
			.value(impEntity.getPedido());

		get("imposto")
			.add(new NotNullValidator())
			.value(impEntity.getImposto());

	}

}
