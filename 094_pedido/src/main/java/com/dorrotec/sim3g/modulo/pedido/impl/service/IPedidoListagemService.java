package com.dorrotec.sim3g.modulo.pedido.impl.service;

import com.dorrotec.osgi.api.services.IService;

/**
 * getComponent declares no checked exception, so implementations cannot report failures that way.
 */
public interface IPedidoListagemService extends IService {
	
	/**
	 * Retorna o nome do componente do pedido.
	 * @return String
	 */
	public String getComponent();
}
