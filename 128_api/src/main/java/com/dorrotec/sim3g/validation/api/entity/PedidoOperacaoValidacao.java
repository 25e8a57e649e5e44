/*
 * Registers the checks for a PedidoOperacao: id, operacao and pedido must be non-null, observacao
 * is capped at 4000, and json at 5242880, the same cap as PedidoLog.log.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoOperacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoOperacaoValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {

		// An entity of any other type throws ClassCastException here, before any rule is set.
		PedidoOperacao impEntity = (PedidoOperacao) entity;

		get("idPedidoOperacao")
			.add(new NotNullValidator())
			.value(new Long(impEntity.getIdPedidoOperacao()));

		get("operacao")
			.add(new NotNullValidator())
			.value(impEntity.getOperacao());

		get("pedido")
			.add(new NotNullValidator())
			.value(impEntity.getPedido());

		get("observacao")
			.add(new LengthValidator().max(4000L))
			.value(impEntity.getObservacao());

		get("json")
			.add(new LengthValidator().max(5242880L))
			.value(impEntity.getJson());

	}

}
