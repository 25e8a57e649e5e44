/*
 * Plugs this client's delivery rules into order configuration validation: through
 * IPedidoConfigEntregaValidacao, a header hook and a delivery hook each receive the delivery
 * aggregate and an EntityValidatorTemplate, and either may throw ValidationException to reject the
 * order.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoentrega;

import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.entrega.IPedidoConfigEntregaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.aggregate.IPedidoConfigEntregaValidacao;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.aggregate.PedidoConfigEntregaAggregate;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;

public class CdaEntregaValidacao implements IPedidoConfigEntregaValidacao {

	/**
	 * Header-level hook: it gets the header logic beside the delivery aggregate, so rules that
	 * compare header data with delivery data belong here.
	 */
	@Override
	public void isValidCabecalho(IPedidoConfigCabecalhoLogic cabecalhoLogic, PedidoConfigEntregaAggregate entregaAggregate, EntityValidatorTemplate val)
			throws ValidationException {
		//XXX: insira aqui suas validacoes
	}

	/**
	 * Delivery-level hook: it gets the delivery logic, for rules about the delivery alone.
	 */
	@Override
	public void isValidEntrega(IPedidoConfigEntregaLogic entregaLogic, PedidoConfigEntregaAggregate entregaAggregate, EntityValidatorTemplate val)
			throws ValidationException {
		//XXX: insira aqui suas validacoes
	}

}
