/*
 * Sets up null checks on the id and pedido of a PedidoClassificacao. configure casts the object,
 * fetches each entry by property name, adds a NotNullValidator and supplies the getter's value,
 * with the id boxed as a Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoClassificacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoClassificacaoValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{

		PedidoClassificacao pedidoClassificacao = (PedidoClassificacao)entity;
		get("idPedidoClassificacao").add(new NotNullValidator()).value(new Long(pedidoClassificacao.getIdPedidoClassificacao()));
		get("pedido").add(new NotNullValidator()).value(pedidoClassificacao.getPedido());

	}

}
