/*
 * Requires the id, tipoDesconto and pedido of a PedidoTipoDesconto to be non-null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoTipoDesconto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoTipoDescontoValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {

		// A null entity passes this cast and then throws NullPointerException at
		// getIdPedidoTipoDesconto.
		PedidoTipoDesconto impEntity = (PedidoTipoDesconto)entity;

		get("idPedidoTipoDesconto")
			.add(new NotNullValidator())
			.value(new Long(impEntity.getIdPedidoTipoDesconto()));

		get("tipoDesconto")
			.add(new NotNullValidator())
			.value(impEntity.getTipoDesconto());

		get("pedido")
			.add(new NotNullValidator())
			.value(impEntity.getPedido());

	}

}
