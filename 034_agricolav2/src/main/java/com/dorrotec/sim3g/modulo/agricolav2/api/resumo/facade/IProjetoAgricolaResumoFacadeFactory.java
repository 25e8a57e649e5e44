/*
 * Service contract whose create() supplies IProjetoAgricolaResumoFacade instances.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.resumo.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IProjetoAgricolaResumoFacadeFactory extends IService {
    IProjetoAgricolaResumoFacade create();
}
