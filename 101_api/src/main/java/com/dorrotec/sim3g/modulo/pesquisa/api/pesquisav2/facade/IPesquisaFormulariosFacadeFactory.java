/*
 * Service that supplies IPesquisaFormulariosFacade instances, either for a survey id through two
 * methods or as a new one with no id.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IPesquisaFormulariosFacadeFactory extends IService {

    IPesquisaFormulariosFacade create(long idPesquisa);

    IPesquisaFormulariosFacade createFrom(long idPesquisa);

    IPesquisaFormulariosFacade novo();

}
