/*
 * Creates one facade per user and project pair, passing both ids straight to its constructor.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.servico.facade;

import com.dorrotec.sim3g.modulo.agricolav2.api.servico.facade.IProjetoAgricolaServicoFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.servico.facade.IProjetoAgricolaServicoFacadeFactory;

public class ProjetoAgricolaServicoFacadeFactory implements IProjetoAgricolaServicoFacadeFactory {

	@Override
	public IProjetoAgricolaServicoFacade create(Long idUsuario,
			Long idProjetoAgricola) throws Exception {
		return new ProjetoAgricolaServicoFacade(idUsuario, idProjetoAgricola);
	}

}
