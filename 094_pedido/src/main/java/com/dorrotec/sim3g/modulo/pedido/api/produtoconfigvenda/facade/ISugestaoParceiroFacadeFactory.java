/*
 * Service that returns an ISugestaoParceiroFacade for a primitive long suggestion id and may throw
 * any Exception.
 */
package com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ISugestaoParceiroFacadeFactory extends IService {

	public ISugestaoParceiroFacade create(long idSugestaoVenda) throws Exception;
	
}
