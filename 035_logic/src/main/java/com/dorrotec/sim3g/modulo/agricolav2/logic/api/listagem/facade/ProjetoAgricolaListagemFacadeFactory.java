/*
 * Builds a new ProjetoAgricolaListagemFacade bound to the given user id on each call; idUsuario is
 * passed on unchecked.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.listagem.facade;

import com.dorrotec.sim3g.modulo.agricolav2.api.listagem.facade.IProjetoAgricolaListagemFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.listagem.facade.IProjetoAgricolaListagemFacadeFactory;

public class ProjetoAgricolaListagemFacadeFactory implements
		IProjetoAgricolaListagemFacadeFactory {
	
	public IProjetoAgricolaListagemFacade create(Long idUsuario) {
		
		return new ProjetoAgricolaListagemFacade(idUsuario);
	}

}
