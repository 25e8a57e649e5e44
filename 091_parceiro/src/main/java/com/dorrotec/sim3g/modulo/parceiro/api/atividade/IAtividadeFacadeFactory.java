/*
 * Service that builds IAtividadeFacade instances; create may throw any Exception.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.atividade;

import com.dorrotec.osgi.api.services.IService;

public interface IAtividadeFacadeFactory extends IService {
	public IAtividadeFacade create() throws Exception;
}
