package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.permissaoacesso.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;

/**
 * Factory para criar o Facade de permissão de acesso aos indicadores.
 * 
 */
public interface IIndicadorPermissaoAcessoFacadeFactory extends IService {

    /**
     * Factory para recuperar o Facade.
     * 
     * @param idIndicador Id do indicador.
     * @return Facade.
     * @throws WSException Erro.
     */
    IIndicadorPermissaoAcessoFacade createNew(Long idIndicador) throws WSException;
}
