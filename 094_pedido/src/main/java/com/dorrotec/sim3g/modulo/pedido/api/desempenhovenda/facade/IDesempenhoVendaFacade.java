/*
 * Contract for editing sales-performance bands. Callers add or remove bands and list them all, or
 * page through them filtered by description, color, percentage range and the approval and
 * order-finalizing flags. They save or cancel by primary keys, reorder with
 * ordenarFaixaDesempenho, and load initial data. Listeners register directly or through the event
 * delegator.
 */
package com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.facade;

import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.to.FaixaDesempenhoVendaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;
import java.util.List;

public interface IDesempenhoVendaFacade {

	EventDelegatorFactory.IEventDelegator<IDesempenhoVendaListener> getEventDelegator();
	
	void addListener(IDesempenhoVendaListener listener);
	
	void removeListener(IDesempenhoVendaListener listener);
	
	void addFaixaDesempenho(FaixaDesempenhoVendaTO fdv) throws Exception;
	
	void removerDesempenhoVenda(Long id) throws Exception;
	
	List<FaixaDesempenhoVendaTO> getList() throws Exception;
	
	void getList(String descricao, String cor, BigDecimal percentualInicial, BigDecimal percentualFinal, Byte[] idnRequerAprovacao, Byte[] idnPermiteFinalizarPedido, Byte[] requerAprovacaoProduto, int inicio, int quantidade) throws Exception;
	
	void save(Long[] pks) throws Exception;
	
	void cancelar(Long[] pks) throws Exception;
	
	void getDadosIniciais() throws Exception;
	
	public void ordenarFaixaDesempenho(Long[] pks) throws Exception;
}
