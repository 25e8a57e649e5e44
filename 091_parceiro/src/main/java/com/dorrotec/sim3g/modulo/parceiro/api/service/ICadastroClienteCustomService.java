/*
 * Contract for a customizable client registration screen. It supplies the activity class to open
 * and takes user, local and client ids as context, which resetContext resets.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.service;

import com.dorrotec.osgi.api.services.IService;

public interface ICadastroClienteCustomService extends IService {
	
	public Class<?> getCustomActivityClass();

	public void resetContext();
	public void setIdUsuarioContext(Long idUsuario);
	public void setIdLocalContext(String idLocal) throws Exception;
	public void setIdClienteContext(Long idLocal);

}
