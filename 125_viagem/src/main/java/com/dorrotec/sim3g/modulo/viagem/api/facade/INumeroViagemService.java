/*
 * Service whose getProximo returns a String for a user id.
 */
package com.dorrotec.sim3g.modulo.viagem.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface INumeroViagemService extends IService{

	String getProximo(Long idUsuario) throws Exception;
}
