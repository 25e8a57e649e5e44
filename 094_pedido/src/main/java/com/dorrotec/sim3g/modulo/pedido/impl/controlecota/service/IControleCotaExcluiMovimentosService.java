package com.dorrotec.sim3g.modulo.pedido.impl.controlecota.service;

import com.dorrotec.osgi.api.services.IService;

/**
 * The order id is a primitive long, so a caller must already hold an existing id.
 */
public interface IControleCotaExcluiMovimentosService extends IService{
	/**
	 * Exclui os MovimentoCota vinculados ao pedido informado.
	 * 
	 * @param idPedido
	 * @throws Exception
	 */
	public void excluiMovimentos(long idPedido) throws Exception;
}
