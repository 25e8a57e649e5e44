/*
 * Declares a service that builds an approval facade bound to a user id and a nullable client id.
 */
package com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;

public interface IAprovacaoOnlineAndFacadeFactory extends IService {
	
	IAprovacaoOnlineAndFacade createNew(long idUsuario, Long idCliente) throws WSException;
	
}
