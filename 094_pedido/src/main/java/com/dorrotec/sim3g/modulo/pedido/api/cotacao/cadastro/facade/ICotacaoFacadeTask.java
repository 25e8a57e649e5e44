/*
 * Callback that runs one unit of work against a supplied ICotacaoFacade.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.facade;

public interface ICotacaoFacadeTask {
	
	public void execute(ICotacaoFacade cotacaoFacade) throws Exception;
	
}
