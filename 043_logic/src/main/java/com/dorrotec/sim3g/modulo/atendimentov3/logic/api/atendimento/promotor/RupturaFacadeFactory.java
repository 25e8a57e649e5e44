/*
 * Creates a fresh RupturaFacade per call; its constructor declares Exception, so create does too.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor;

import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IRupturaFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IRupturaFacadeFactory;

public class RupturaFacadeFactory implements IRupturaFacadeFactory {

	public IRupturaFacade create() throws Exception {
		return new RupturaFacade();
	}
}
