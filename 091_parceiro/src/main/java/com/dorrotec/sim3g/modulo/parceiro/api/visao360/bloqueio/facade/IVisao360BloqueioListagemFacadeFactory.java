/*
 * Service that creates block listing facades with no arguments and no checked exception.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.visao360.bloqueio.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IVisao360BloqueioListagemFacadeFactory extends IService {

    IVisao360BloqueioListagemFacade create();
}
