/*
 * Service that returns an ISugestaoClassifiParcFacade for a primitive long suggestion id and may
 * throw any Exception.
 */
package com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ISugestaoClassifiParcFacadeFactory extends IService {

	public ISugestaoClassifiParcFacade create(long idSugestaoVenda) throws Exception;
	
}
