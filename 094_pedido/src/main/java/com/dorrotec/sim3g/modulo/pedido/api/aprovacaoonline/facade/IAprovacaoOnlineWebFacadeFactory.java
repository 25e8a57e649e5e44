/*
 * Declares a service that creates a web approval facade for one user id.
 */
package com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;

public interface IAprovacaoOnlineWebFacadeFactory extends IService {
	
	IAprovacaoOnlineWebFacade createNew(long idUsuario) throws WSException;
	
}
