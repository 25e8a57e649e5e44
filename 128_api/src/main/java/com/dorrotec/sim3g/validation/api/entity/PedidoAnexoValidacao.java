/*
 * Configures a PedidoAnexo: null checks on id, pedido and data, and length or content checks on
 * descricao, anexo and hora. Each chain is attached to the entry fetched by property name before
 * the value is supplied.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoAnexo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoAnexoValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{

		PedidoAnexo pedidoAnexo = (PedidoAnexo)entity;
		get("idPedidoAnexo").add(new NotNullValidator()).value(new Long(pedidoAnexo.getIdPedidoAnexo()));
		get("pedido").add(new NotNullValidator()).value(pedidoAnexo.getPedido());
		get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(pedidoAnexo.getDescricao());
		get("anexo").add(new LengthValidator().max(5242880L)).add(new NotNullValidator()).value(pedidoAnexo.getAnexo());
		get("data").add(new NotNullValidator()).value(pedidoAnexo.getData());
		get("hora").add(new LengthValidator().max(8L)).add(new NotEmptyStringValidator()).value(pedidoAnexo.getHora());

	}

}
