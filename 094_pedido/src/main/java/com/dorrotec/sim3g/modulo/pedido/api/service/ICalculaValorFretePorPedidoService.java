/*
 * IService contract returning a freight value as BigDecimal for one Pedido; declares no checked
 * exception.
 */
package com.dorrotec.sim3g.modulo.pedido.api.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.entity.api.model.Pedido;

import java.math.BigDecimal;

public interface ICalculaValorFretePorPedidoService extends IService {

	BigDecimal buscaValorFrete(Pedido pedido);
	
}
