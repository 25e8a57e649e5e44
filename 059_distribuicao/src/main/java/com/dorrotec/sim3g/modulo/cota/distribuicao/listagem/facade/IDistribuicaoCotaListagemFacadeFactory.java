/*
 * IService whose create method hands out IDistribuicaoCotaListagemFacade instances.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IDistribuicaoCotaListagemFacadeFactory extends IService {

    IDistribuicaoCotaListagemFacade create();

}
