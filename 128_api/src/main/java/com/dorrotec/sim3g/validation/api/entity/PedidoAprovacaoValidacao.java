/*
 * Configures a PedidoAprovacao: null checks on the id and on tipoSituacaoAprovacao, and
 * LengthValidator upper bounds on seven text properties. The bounds range from 8 for the two hora
 * properties to 4000 for observacao.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoAprovacaoValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{

		PedidoAprovacao pedidoAprovacao = (PedidoAprovacao)entity;
		get("idPedidoAprovacao").add(new NotNullValidator()).value(new Long(pedidoAprovacao.getIdPedidoAprovacao()));
		get("chave").add(new LengthValidator().max(80L)).value(pedidoAprovacao.getChave());
		get("horaAprovacao").add(new LengthValidator().max(8L)).value(pedidoAprovacao.getHoraAprovacao());
		get("horaNotificacao").add(new LengthValidator().max(8L)).value(pedidoAprovacao.getHoraNotificacao());
		get("observacao").add(new LengthValidator().max(4000L)).value(pedidoAprovacao.getObservacao());
		get("sglOrigemAprovacao").add(new LengthValidator().max(10L)).value(pedidoAprovacao.getSglOrigemAprovacao());
		get("sglTipoAprovacao").add(new LengthValidator().max(40L)).value(pedidoAprovacao.getSglTipoAprovacao());
		get("etapaAprovacao").add(new LengthValidator().max(80L)).value(pedidoAprovacao.getEtapaAprovacao());
		get("tipoSituacaoAprovacao").add(new NotNullValidator()).value(pedidoAprovacao.getTipoSituacaoAprovacao());

	}

}
