/*
 * Stock facade for graded products: searches take idItemPedido as a String plus a grade product
 * code, and initial data comes either per product code or for a chosen EstoqueGradeFilialTO and
 * EstoqueGradeSegmentoTO.
 */
package com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.facade;

import com.dorrotec.sim3g.modulo.produto.api.estoque.facade.IEstoqueFacade;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.DadosIniciaisEstoqueGradeTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.DadosIniciaisEstoqueProdutoGradeTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.EstoqueGradeFilialTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.EstoqueGradeSegmentoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IEstoqueProdutoGradeFacade extends IEstoqueFacade {

	DadosIniciaisEstoqueProdutoGradeTO getDadosIniciaisEstoqueProdutoGradeTO(EstoqueGradeFilialTO filial, EstoqueGradeSegmentoTO segmento) throws Exception;
	
	DadosIniciaisEstoqueGradeTO getDadosIniciaisEstoqueTO(String codigoProduto) throws Exception;
	
	void pesquisaEstoque(String idItemPedido, String codigoProdutoGrade) throws Exception;
	
	void pesquisaLote(String idItemPedido, String codigoProdutoGrade, String chaveEstoque) throws Exception;

	/**
	 * Same name and parameters as the delegator getter in IEstoqueProdutoFacade but a different
	 * return type, so no single class can implement both interfaces.
	 */
	EventDelegatorFactory.IEventDelegator<IEstoqueProdutoGradeFacadeListener> getEventDelegatorEstoque();

}
