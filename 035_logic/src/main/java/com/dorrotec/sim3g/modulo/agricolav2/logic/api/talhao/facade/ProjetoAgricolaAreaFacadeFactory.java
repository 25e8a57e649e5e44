/*
 * Creates an area facade bound to one user id and one agricultural project id, passing both to a
 * new ProjetoAgricolaAreaFacade on every call.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.talhao.facade;

import com.dorrotec.sim3g.modulo.agricolav2.api.talhao.facade.IProjetoAgricolaAreaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.talhao.facade.IProjetoAgricolaAreaFacadeFactory;

public class ProjetoAgricolaAreaFacadeFactory implements
		IProjetoAgricolaAreaFacadeFactory {

	public IProjetoAgricolaAreaFacade create(Long idUsuario, Long idProjetoAgricola) {
		return new ProjetoAgricolaAreaFacade(idUsuario, idProjetoAgricola);
	}

}
