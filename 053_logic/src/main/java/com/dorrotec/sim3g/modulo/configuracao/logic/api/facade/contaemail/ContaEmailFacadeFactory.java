/*
 * Creates a new ContaEmailFacade on each call, so each caller gets its own grid and listener.
 */
package com.dorrotec.sim3g.modulo.configuracao.logic.api.facade.contaemail;

import com.dorrotec.sim3g.modulo.configuracao.api.contaemail.facade.IContaEmailFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.contaemail.facade.IContaEmailFacadeFactory;

public class ContaEmailFacadeFactory implements IContaEmailFacadeFactory {

		public IContaEmailFacade create() throws Exception {
			return new ContaEmailFacade();
		}
	}
