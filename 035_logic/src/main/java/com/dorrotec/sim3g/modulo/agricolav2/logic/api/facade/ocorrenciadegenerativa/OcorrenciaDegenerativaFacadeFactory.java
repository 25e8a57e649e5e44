/*
 * Supplies the degenerative occurrence facade through its factory interface; each create() builds
 * a new OcorrenciaDegenerativaFacade with its own grid components and listeners.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.ocorrenciadegenerativa;

import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrenciadegenerativa.facade.IOcorrenciaDegenerativaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrenciadegenerativa.facade.IOcorrenciaDegenerativaFacadeFactory;

public class OcorrenciaDegenerativaFacadeFactory implements IOcorrenciaDegenerativaFacadeFactory{

	@Override
	public IOcorrenciaDegenerativaFacade create() throws Exception {
		return new OcorrenciaDegenerativaFacade();
	}

}
