/*
 * A service that supplies IOperacaoFacade instances; create declares no checked exception.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.operacao.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IOperacaoFacadeFactory extends IService {

    IOperacaoFacade create();

}
