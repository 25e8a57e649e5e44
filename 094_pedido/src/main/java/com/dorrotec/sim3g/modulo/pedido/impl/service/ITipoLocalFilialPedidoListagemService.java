package com.dorrotec.sim3g.modulo.pedido.impl.service;

import com.dorrotec.osgi.api.services.IService;

/**
 * The values come back as one String rather than a list.
 */
public interface ITipoLocalFilialPedidoListagemService extends IService{
	/*
	Retorna a lista de valores de filial e local usada na listagem de Pedido.
	*/
	public String getTipoLocalFilialPedidoList();
}
