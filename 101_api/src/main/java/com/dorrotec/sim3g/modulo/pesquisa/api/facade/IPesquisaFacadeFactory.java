/*
 * Service that builds a survey facade from four identifiers, all passed as Strings; failures
 * surface as WSException.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;

public interface IPesquisaFacadeFactory extends IService {

    IPesquisaFacade createFrom(String idPesquisa, String idAtendimento, String idCliente, String idLocal) throws WSException;

}
