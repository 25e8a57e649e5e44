package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade;

import com.dorrotec.osgi.api.services.IService;

/**
 * Published as an IService. create and createFrom take the pesquisa id, and novo takes none.
 */
public interface IPesquisaFacadeFactory extends IService {

    IPesquisaFacade create(long idPesquisa);

    IPesquisaFacade createFrom(long idPesquisa);

    IPesquisaFacade novo();

}
