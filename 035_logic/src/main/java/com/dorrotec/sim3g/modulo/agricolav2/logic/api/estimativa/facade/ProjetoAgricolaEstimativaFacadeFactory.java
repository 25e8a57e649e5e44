/*
 * Creates a new estimate facade on each call, so every facade has its own grid, listener and
 * pending stage changes for the given user and project.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.estimativa.facade;

import com.dorrotec.sim3g.modulo.agricolav2.api.estimativa.facade.IProjetoAgricolaEstimativaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.estimativa.facade.IProjetoAgricolaEstimativaFacadeFactory;

public class ProjetoAgricolaEstimativaFacadeFactory implements
		IProjetoAgricolaEstimativaFacadeFactory {

	@Override
	public IProjetoAgricolaEstimativaFacade create(Long idUsuario,
			Long idProjetoAgricola) throws Exception {
		return new ProjetoAgricolaEstimativaFacade(idUsuario, idProjetoAgricola);
	}

}
