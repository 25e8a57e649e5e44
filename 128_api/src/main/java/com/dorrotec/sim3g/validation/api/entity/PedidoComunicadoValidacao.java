/*
 * Sets up null checks on the id and pedido of a PedidoComunicado. Each check is attached to the
 * entry fetched by property name before the getter's value is supplied, with the id boxed as a
 * Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoComunicado;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoComunicadoValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{

		PedidoComunicado pedidoComunicado = (PedidoComunicado)entity;
		get("idPedidoComunicado").add(new NotNullValidator()).value(new Long(pedidoComunicado.getIdPedidoComunicado()));
		get("pedido").add(new NotNullValidator()).value(pedidoComunicado.getPedido());

	}

}
