/*
 * Facade contract that searches and lists usuarios, locais and parceiros by filter text or usuario
 * id, removes by one key and saves one LocalTabelaPrecoTO. Every method but getEventDelegator is
 * void, and the delegator is typed on ITabelaPrecoUsuarioListener.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.LocalTabelaPrecoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITabelaPrecoUsuarioFacade {
	
	void pesquisaUsuarios(String like, String quantidadePlanos, Long[] idRegiao) throws Exception;
	
	void remover(Long key) throws Exception;
	
	void listaUsuarios(Long idUsuarioCadastro) throws Exception;
	
	void listaLocais(String like, Long idUsuario) throws Exception;
	
	void listaParceiros(String like, Long idUsuario) throws Exception;
	
	void gravar(LocalTabelaPrecoTO localTabelaPreco) throws Exception;
	
	void exibeTabelaPreco() throws Exception;
	
	EventDelegatorFactory.IEventDelegator<ITabelaPrecoUsuarioListener> getEventDelegator();
	
}
