package com.dorrotec.sim3g.modulo.pedido.api.numeropedido;

import com.dorrotec.osgi.api.services.IService;

/**
 * Returns the next order number for one filial as a String. The id is a boxed Long.
 */
public interface INumeroPedidoService extends IService {

	/** Obtém o próximo identificador do número de pedido da filial especificada. */
	String getProximo(Long idFilial) throws Exception;

}
