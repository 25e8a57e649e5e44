/*
 * Service creating an inbox facade bound to a single user id.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IMensagemEntradaFacadeFactory extends IService
{
	IMensagemEntradaFacade create(long idUsuario) throws Exception;
}
