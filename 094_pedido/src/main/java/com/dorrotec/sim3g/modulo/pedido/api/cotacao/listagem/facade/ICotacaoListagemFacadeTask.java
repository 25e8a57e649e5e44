/*
 * Work run against a listing facade, allowed to throw any exception.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.facade;

public interface ICotacaoListagemFacadeTask {

	public void execute(ICotacaoListagemFacade iCotacaoFacade) throws Exception;
}
