/*
 * Stores one flag saying whether order removal was requested. solicitarExclusao sets it and
 * isExclusao reads it, and the value lasts until the next call overwrites it.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.impl.service;

import com.dorrotec.sim3g.modulo.pedido.api.service.IRemoverPedidoClienteInativoService;

/**
 * Serviço para flegar se foi solicitada exclusão de pedido
 * 
 * 
 */
public class RemoverPedidoClienteInativoService implements IRemoverPedidoClienteInativoService {

	private boolean exclusaoSolicitada = false;

	@Override
	public void solicitarExclusao(boolean excluir) {
		this.exclusaoSolicitada = excluir;
	}

	public boolean isExclusao() {
		return this.exclusaoSolicitada;
	}
}
