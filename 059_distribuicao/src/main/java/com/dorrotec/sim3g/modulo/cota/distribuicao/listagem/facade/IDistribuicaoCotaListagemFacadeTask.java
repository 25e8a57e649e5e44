/*
 * Callback that receives a facade and may throw any Exception.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.facade;

public interface IDistribuicaoCotaListagemFacadeTask {
    void execute(IDistribuicaoCotaListagemFacade facade) throws Exception;
}
