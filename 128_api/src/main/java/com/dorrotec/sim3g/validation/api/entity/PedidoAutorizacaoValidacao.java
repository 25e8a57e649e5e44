/*
 * Configures a PedidoAutorizacao: null checks on the id and pedido, and LengthValidator bounds on
 * five text properties. chave and contraChave also get non-empty checks on top of their bounds of
 * 80.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PedidoAutorizacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoAutorizacaoValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{

		PedidoAutorizacao pedidoAutorizacao = (PedidoAutorizacao)entity;
		get("idPedidoAutorizacao").add(new NotNullValidator()).value(new Long(pedidoAutorizacao.getIdPedidoAutorizacao()));
		get("horaAutorizacao").add(new LengthValidator().max(8L)).value(pedidoAutorizacao.getHoraAutorizacao());
		get("chave").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(pedidoAutorizacao.getChave());
		get("contraChave").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(pedidoAutorizacao.getContraChave());
		get("observacao").add(new LengthValidator().max(4000L)).value(pedidoAutorizacao.getObservacao());
		get("etapaAutorizacao").add(new LengthValidator().max(80L)).value(pedidoAutorizacao.getEtapaAutorizacao());
		get("pedido").add(new NotNullValidator()).value(pedidoAutorizacao.getPedido());

	}

}
