/*
 * Builds a new ProjetoAgricolaLocacaoFacade on each call, so every user/project pair gets its own
 * grids, listeners and row state.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.locacao.facade;

import com.dorrotec.sim3g.modulo.agricolav2.api.locacao.facade.IProjetoAgricolaLocacaoFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.locacao.facade.IProjetoAgricolaLocacaoFacadeFactory;

public class ProjetoAgricolaLocacaoFacadeFactory implements IProjetoAgricolaLocacaoFacadeFactory {

	public IProjetoAgricolaLocacaoFacade create(Long idUsuario, Long idProjetoAgricola) throws Exception {
		return new ProjetoAgricolaLocacaoFacade(idUsuario, idProjetoAgricola);
	}
}
