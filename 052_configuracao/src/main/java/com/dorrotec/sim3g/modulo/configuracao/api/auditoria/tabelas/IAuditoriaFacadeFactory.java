/*
 * Service that builds IAuditoriaFacade instances; create may throw any exception.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.auditoria.tabelas;

import com.dorrotec.osgi.api.services.IService;

public interface IAuditoriaFacadeFactory extends IService {

	IAuditoriaFacade create() throws Exception;

}
