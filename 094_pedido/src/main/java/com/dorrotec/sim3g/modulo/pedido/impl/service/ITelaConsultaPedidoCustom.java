package com.dorrotec.sim3g.modulo.pedido.impl.service;

import com.dorrotec.osgi.api.services.IService;

/**
 * Declares no methods; implementations carry only the IService contract.
 */
public interface ITelaConsultaPedidoCustom extends IService {
	/*
	Customização da tela de consulta de Pedido.
	*/
}
