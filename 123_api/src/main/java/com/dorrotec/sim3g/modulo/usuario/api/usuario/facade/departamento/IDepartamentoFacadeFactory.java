/*
 * Service contract whose create method supplies an IDepartamentoFacade and may throw any
 * Exception.
 */
package com.dorrotec.sim3g.modulo.usuario.api.usuario.facade.departamento;

import com.dorrotec.osgi.api.services.IService;

public interface IDepartamentoFacadeFactory extends IService {
	IDepartamentoFacade create() throws Exception;
}
