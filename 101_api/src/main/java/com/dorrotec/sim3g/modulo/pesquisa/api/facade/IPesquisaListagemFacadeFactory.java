/*
 * Service that opens a listing facade for one client, identified by a long rather than a String
 * id.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;

public interface IPesquisaListagemFacadeFactory extends IService{

    IPesquisaListagemFacade createNew(long idCliente) throws WSException;

}
