package com.dorrotec.sim3g.modulo.pedido.impl.service;

import com.dorrotec.osgi.api.services.IService;

/**
 * Declares no methods of its own; only the IService members apply.
 */
public interface IExibeTipoFreteListagemService extends IService {
	
	/*
	Adiciona o elemento Tipo de Frete ao html da listagem de Pedido
	*/
}
