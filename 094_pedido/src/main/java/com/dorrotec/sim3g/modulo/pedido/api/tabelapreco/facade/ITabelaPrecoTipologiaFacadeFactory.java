/*
 * Service that builds an ITabelaPrecoTipologiaFacade for a Long key, declaring only
 * LogicException.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.osgi.api.services.IService;

public interface ITabelaPrecoTipologiaFacadeFactory extends IService {
		
	ITabelaPrecoTipologiaFacade create(Long key) throws LogicException;
}
