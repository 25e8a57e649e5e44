/*
 * Contract for the operations linked to one price table. List, add, remove, save and edit calls
 * report through an ITabelaPrecoOperacaoListener delegator.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoOperacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITabelaPrecoOperacaoFacade {
	
	EventDelegatorFactory.IEventDelegator<ITabelaPrecoOperacaoListener> getEventDelegator();
	void getList(String codigo, String descricao, String situacao)throws Exception;
	void getListN(String codigo, String descricao, String situacao) throws Exception;
	void add(Long[] idOperacao)throws WSException;
	void gravar(Long[] operacao) throws Exception;
	/**
	 * Edits one linked operation from a full TO rather than by id.
	 */
	void alteraOperacao(TabelaPrecoOperacaoTO tabelaPrecoOperacaoTO)throws WSException;
	TabelaPrecoTO exibeDescricaoTabelaPreco() throws Exception;
	void remove(Long[] idOperacao) throws WSException;

}
