/*
 * Extends IService, and its create method builds an application facade from two Long ids.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.aplicacao.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IProjetoAgricolaAplicacaoFacadeFactory extends IService {

	IProjetoAgricolaAplicacaoFacade create(Long idPrjAgr, Long idPrjAgrAr) throws Exception;

}
