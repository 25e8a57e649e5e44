/*
 * IService pairing solicitarExclusao, which takes a boolean exclusion request, with isExclusao,
 * which reports one.
 */
package com.dorrotec.sim3g.modulo.pedido.api.service;

import com.dorrotec.osgi.api.services.IService;

public interface IRemoverPedidoClienteInativoService extends IService {
	
	void solicitarExclusao(boolean excluir);

	boolean isExclusao();
}
