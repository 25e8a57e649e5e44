package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.listagem.facade;

import com.dorrotec.osgi.api.services.IService;

/**
 * Factory para recuperar o Facade da listagem de indicadores.
 * 
 */
public interface IIndicadorListagemFacadeFactory extends IService {

    /**
     * Factory para recuperar o Facade.
     * 
     * @return Facade.
     */
    IIndicadorListagemFacade create();
}
