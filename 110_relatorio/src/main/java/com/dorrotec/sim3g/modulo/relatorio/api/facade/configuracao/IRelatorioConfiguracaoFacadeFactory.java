package com.dorrotec.sim3g.modulo.relatorio.api.facade.configuracao;

import com.dorrotec.osgi.api.services.IService;

/**
 * Service whose createNew returns a report configuration facade and takes no arguments.
 */
public interface IRelatorioConfiguracaoFacadeFactory extends IService {
    IRelatorioConfiguracaoFacade createNew();
}
