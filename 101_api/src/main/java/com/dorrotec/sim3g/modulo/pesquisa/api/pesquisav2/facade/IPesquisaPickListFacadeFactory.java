/*
 * Service that supplies IPesquisaPickListFacade instances, either for a survey id through two
 * methods or as a new one with no id.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IPesquisaPickListFacadeFactory extends IService {

    IPesquisaPickListFacade create(long idPesquisa);

    IPesquisaPickListFacade createFrom(long idPesquisa);

    IPesquisaPickListFacade novo();

}
