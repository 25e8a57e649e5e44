/*
 * Contract for a facade over the locations linked to one price table. Its calls list, save,
 * remove, search and mark a default, and all of them return nothing. Results can therefore reach
 * callers only through the ILocalTabelaPrecoListener delegator.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.LocalTabelaPrecoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ILocalTabelaPrecoFacade {

	EventDelegatorFactory.IEventDelegator<ILocalTabelaPrecoListener> getEventDelegator();
	
	void listaUsuarios() throws Exception;
	void gravar(LocalTabelaPrecoTO localTabelaPrecoTO) throws Exception;
	void remover(Long id) throws Exception;
	void exibeTabelaPreco() throws Exception;
	void listaLocalVinculadoPadrao() throws Exception;
	void listaLocaisVinculados() throws Exception;
	void listaUnidades() throws Exception;
	
	void pesquisaLocais(String codigo) throws Exception;

	void definePadrao(Long id) throws Exception;

	
}
