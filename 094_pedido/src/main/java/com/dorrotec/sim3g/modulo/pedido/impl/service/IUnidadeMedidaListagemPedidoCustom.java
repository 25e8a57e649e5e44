package com.dorrotec.sim3g.modulo.pedido.impl.service;

import com.dorrotec.osgi.api.services.IService;

/**
 * getDescricao receives no order or item, so implementations must find any context elsewhere.
 */
public interface IUnidadeMedidaListagemPedidoCustom extends IService {
	/*
	Retorna a descrição da unidade de medida
	*/
	public String getDescricao();
}
