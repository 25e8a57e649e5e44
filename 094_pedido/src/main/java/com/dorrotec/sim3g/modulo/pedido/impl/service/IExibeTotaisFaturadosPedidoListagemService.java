package com.dorrotec.sim3g.modulo.pedido.impl.service;

import com.dorrotec.osgi.api.services.IService;

/**
 * Carries no methods, only the IService contract it extends.
 */
public interface IExibeTotaisFaturadosPedidoListagemService extends IService {

	/*
	Adiciona os totais faturados ao html da listagem de Pedido.
	*/
}
