/*
 * Single-product stock facade: the initial-data call returns DadosIniciaisEstoqueTO directly,
 * while the search calls return nothing and the facade exposes two event delegators typed to
 * IProdutoEstoqueListener and IEstoqueFacadeListener.
 */
package com.dorrotec.sim3g.modulo.produto.api.estoque.facade;

import com.dorrotec.sim3g.modulo.produto.api.estoque.to.DadosIniciaisEstoqueTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.estoque.IProdutoEstoqueListener;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IEstoqueProdutoFacade extends IEstoqueFacade {
	
	DadosIniciaisEstoqueTO getDadosIniciaisEstoqueTO(String codigoProduto) throws Exception;
	
	//ESTOQUE
	void pesquisaEstoque(String codigoProduto) throws Exception;
	
	void pesquisaLote(String codigoProduto, String chaveEstoque) throws Exception;
	
	/**
	 * Unlike the other calls here it declares WSException rather than Exception, so it can be
	 * called where only WSException is handled.
	 */
	void searchEstoqueList(String codigoProduto, Long[] filiais, Long[] segmentos, Long[] tiposEstoque, Long[] tamanhos, Long[] cores, Long[] cores2, int mostrarLogisticaReversa, int mostrarSomenteDisponivel) throws WSException;

	public EventDelegatorFactory.IEventDelegator<IProdutoEstoqueListener> getEventDelegatorProdutoEstoque();
	
	public EventDelegatorFactory.IEventDelegator<IEstoqueFacadeListener> getEventDelegatorEstoque();

}
