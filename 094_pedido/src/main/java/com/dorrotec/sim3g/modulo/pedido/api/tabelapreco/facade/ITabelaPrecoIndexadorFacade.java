/*
 * Contract for the indexers linked to one price table. The void list, add, remove and save calls
 * report through an ITabelaPrecoIndexadorFacadeListener delegator.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoIndexadorTO;
import java.util.List;

public interface ITabelaPrecoIndexadorFacade {
	
	EventDelegatorFactory.IEventDelegator<ITabelaPrecoIndexadorFacadeListener> getEventDelegator();
	/**
	 * dataInicio and dataFim arrive as Strings, so any parsing happens in the implementation.
	 */
	void getList(String indexador, String dataInicio, String dataFim)throws Exception;
	void getListN(String indexador, String dataInicio, String dataFim) throws Exception;
	void add(Long[] idIndexador)throws WSException;
	void gravar(Long[] indexador) throws Exception;
	TabelaPrecoTO exibeDescricaoTabelaPreco() throws Exception;
	void remove(Long[] idIndexador) throws WSException;



	/**
	 * Synchronous conversion from Indexador entities to grid TOs that returns the list directly
	 * instead of notifying the listener.
	 */
	List<TabelaPrecoIndexadorTO> toTO(List<Indexador> list);
}
