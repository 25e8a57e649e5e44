/*
 * Only two rules apply to a PedidoParcela: its id and pedido must be non-null, and no other field
 * is checked; a null entity fails at the first getter after the cast.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoParcelaValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {

		PedidoParcela impEntity = (PedidoParcela) entity;

		get("idPedidoParcela")
			.add(new NotNullValidator())
			.value(new Long(impEntity.getIdPedidoParcela()));

		get("pedido")
			.add(new NotNullValidator())
			.value(impEntity.getPedido());

	}

}
