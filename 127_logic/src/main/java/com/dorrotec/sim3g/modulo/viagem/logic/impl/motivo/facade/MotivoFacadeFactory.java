/*
 * Returns a new MotivoFacade on each create call, so each caller gets its own grid state and
 * listener.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.motivo.facade;

import com.dorrotec.sim3g.modulo.viagem.api.facade.IMotivoFacade;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IMotivoFacadeFactory;

public class MotivoFacadeFactory implements IMotivoFacadeFactory {

	public IMotivoFacade create() throws Exception {
		return new MotivoFacade();
	}
}
