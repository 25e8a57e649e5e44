/*
 * Service that returns an ISugestaoTipologiaFacade for a primitive long suggestion id and may
 * throw any Exception.
 */
package com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ISugestaoTipologiaFacadeFactory extends IService {
	public ISugestaoTipologiaFacade create(long idSugestaoVenda) throws Exception;

}
