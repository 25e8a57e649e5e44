package com.dorrotec.sim3g.modulo.pedido.impl.service;

import com.dorrotec.osgi.api.services.IService;

/**
 * Has no methods beyond IService; implementing it adds no obligations.
 */
public interface IExibeTipoPedidoListagemService extends IService {
	
	/*
	Adiciona o elemento Tipo de Pedido ao html da listagem de Pedido
	*/
}
