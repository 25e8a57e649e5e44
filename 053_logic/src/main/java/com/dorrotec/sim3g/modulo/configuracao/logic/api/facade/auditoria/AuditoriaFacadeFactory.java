/*
 * Creates a new AuditoriaFacade on each create call, so every caller has its own pending-change
 * grid and listener.
 */
package com.dorrotec.sim3g.modulo.configuracao.logic.api.facade.auditoria;

import com.dorrotec.sim3g.modulo.configuracao.api.auditoria.tabelas.IAuditoriaFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.auditoria.tabelas.IAuditoriaFacadeFactory;

public class AuditoriaFacadeFactory implements IAuditoriaFacadeFactory {

	public AuditoriaFacadeFactory() {
	}

	@Override
	public IAuditoriaFacade create() throws Exception {
		return new AuditoriaFacade();
	}

}
