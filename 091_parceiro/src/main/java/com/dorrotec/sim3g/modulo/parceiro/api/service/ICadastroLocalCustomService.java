/*
 * Contract for a customizable local registration screen. It supplies an activity class and takes
 * user, client and local ids as context; the local id is a String and its setter may throw.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.service;

import com.dorrotec.osgi.api.services.IService;

public interface ICadastroLocalCustomService extends IService {

	public Class<?> getCustomActivityClass();
	
	public void resetContext();
	public void setIdUsuarioContext(Long idUsuario);
	public void setIdClienteContext(Long idCliente);
	public void setIdLocalContext(String idLocal) throws Exception;

}
