/*
 * Each create call builds a new ProjetoAgricolaOcorrenciaFacade, passing the user id and project
 * id to its constructor unchanged, so each returned facade is bound to that pair.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.ocorrencia.facade;

import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrencia.facade.IProjetoAgricolaOcorrenciaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrencia.facade.IProjetoAgricolaOcorrenciaFacadeFactory;

public class ProjetoAgricolaOcorrenciaFacadeFactory implements
		IProjetoAgricolaOcorrenciaFacadeFactory {

	@Override
	public IProjetoAgricolaOcorrenciaFacade create(Long idUsuario, Long idProjetoAgricola)
			throws Exception {
		return new ProjetoAgricolaOcorrenciaFacade(idUsuario, idProjetoAgricola);
	}

}
