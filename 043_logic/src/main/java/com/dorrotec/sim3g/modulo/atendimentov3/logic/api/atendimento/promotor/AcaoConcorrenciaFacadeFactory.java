/*
 * Returns a fresh AcaoConcorrenciaFacade on each create call, so grid rows, remembered filters and
 * the event delegator are never shared between callers.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor;

import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAcaoConcorrenciaFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAcaoConcorrenciaFacadeFactory;

public class AcaoConcorrenciaFacadeFactory implements IAcaoConcorrenciaFacadeFactory {

	@Override
	public IAcaoConcorrenciaFacade create() throws Exception {
		return new AcaoConcorrenciaFacade();
	}

}
