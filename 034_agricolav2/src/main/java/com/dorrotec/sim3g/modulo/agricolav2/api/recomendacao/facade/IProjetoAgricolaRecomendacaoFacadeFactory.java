/*
 * Service-level factory that builds a recommendation facade bound to one project id and one
 * recommendation id.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.recomendacao.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IProjetoAgricolaRecomendacaoFacadeFactory extends IService {
	public IProjetoAgricolaRecomendacaoFacade create(Long idProjetoAgricola, Long idRecomendacao) throws Exception;
}
