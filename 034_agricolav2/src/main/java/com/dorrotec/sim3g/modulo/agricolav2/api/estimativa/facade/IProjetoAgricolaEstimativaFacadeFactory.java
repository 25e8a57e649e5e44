/*
 * Service that builds an estimate facade for a given idProjetoAgricola and idSafra.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.estimativa.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IProjetoAgricolaEstimativaFacadeFactory extends IService {

	IProjetoAgricolaEstimativaFacade create(Long idProjetoAgricola, Long idSafra) throws Exception;

}
