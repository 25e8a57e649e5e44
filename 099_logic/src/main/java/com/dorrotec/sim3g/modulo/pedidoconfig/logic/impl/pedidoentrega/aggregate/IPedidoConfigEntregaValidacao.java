/*
 * Declares the validation service for a delivery aggregate. Header data and delivery data are
 * checked in separate calls, and each call adds its checks to the given validator template.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.aggregate;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.entrega.IPedidoConfigEntregaLogic;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;

public interface IPedidoConfigEntregaValidacao extends IService {

	/**
	 * Validates the aggregate against the order header logic and reports failure through
	 * ValidationException.
	 */
	void isValidCabecalho(IPedidoConfigCabecalhoLogic cabecalhoLogic, PedidoConfigEntregaAggregate aggregate, EntityValidatorTemplate template) throws ValidationException;

	/**
	 * Validates the aggregate against the order's delivery configuration logic.
	 */
	void isValidEntrega(IPedidoConfigEntregaLogic entregaLogic, PedidoConfigEntregaAggregate aggregate, EntityValidatorTemplate template) throws ValidationException;
	
}
