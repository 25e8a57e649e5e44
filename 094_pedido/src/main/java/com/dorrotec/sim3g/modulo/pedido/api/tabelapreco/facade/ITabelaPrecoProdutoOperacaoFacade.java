/*
 * Interface for a facade over TabelaPrecoProdutoOperacaoTO records. It adds one record, cancels or
 * saves batches given as Long id arrays, removes by one key, and lists with filters or paging.
 * Only getTabelaPrecoComboTO and getEventDelegator return values; every other method is void. The
 * delegator is typed on ITabelaPrecoProdutoOperacaoListener.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoProdutoOperacaoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;

public interface ITabelaPrecoProdutoOperacaoFacade {
		
	public void add(TabelaPrecoProdutoOperacaoTO tabelaPrecoProdutoOperacao) throws Exception;
	
	public void cancelar(Long[] idTabelaPrecoProduto) throws Exception;
	
	public void gravar(Long[] data) throws Exception;
	
	public ComboTO getTabelaPrecoComboTO() throws Exception;
	
	public void getList(Long idTabelaPreco, Date dataInicio, Date dataFim, String quantidadePlanos) throws Exception;
	
	public void getList() throws Exception;
	
	public void remove(Long key) throws WSException;
	
	/**
	 * Paging here takes int iniCount and pageSize, unlike the String paging values of the sibling
	 * facades.
	 */
	public void getSegmentoList(String filial, Long idSegmento, int iniCount, int pageSize) throws Exception; 
	
	public void getOperacaoList(String like, Long idOperacao, int iniCount, int pageSize) throws Exception;
	
	public EventDelegatorFactory.IEventDelegator<ITabelaPrecoProdutoOperacaoListener> getEventDelegator();

}
