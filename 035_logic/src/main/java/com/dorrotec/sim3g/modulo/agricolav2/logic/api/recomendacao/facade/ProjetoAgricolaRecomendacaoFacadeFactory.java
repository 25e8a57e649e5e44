/*
 * Each create call builds a new ProjetoAgricolaRecomendacaoFacade for the given user and project,
 * so every caller gets its own grids and listener delegator and no state is shared between
 * sessions.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.recomendacao.facade;

import com.dorrotec.sim3g.modulo.agricolav2.api.recomendacao.facade.IProjetoAgricolaRecomendacaoFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.recomendacao.facade.IProjetoAgricolaRecomendacaoFacadeFactory;

public class ProjetoAgricolaRecomendacaoFacadeFactory implements 
		IProjetoAgricolaRecomendacaoFacadeFactory {

	@Override
	public IProjetoAgricolaRecomendacaoFacade create(Long idUsuario, 
			Long idProjetoAgricola) throws Exception {
		return new ProjetoAgricolaRecomendacaoFacade(idUsuario, idProjetoAgricola);
	}

}
