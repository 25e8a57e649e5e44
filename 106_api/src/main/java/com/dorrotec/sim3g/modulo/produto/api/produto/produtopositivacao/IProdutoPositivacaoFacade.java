/*
 * Declares the product positivity queries: loading initial data and the search form options,
 * running a filtered search, fetching one entry by id and switching the branch. The search returns
 * a ProdutoPositivacaoDadosIniciaisTO, which only wraps a list of ProdutoPositivacaoTO. The
 * listener receives lists of that same element type.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao;

import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.to.ProdutoPositivacaoDadosIniciaisPesquisaTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.to.ProdutoPositivacaoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.to.ProdutoPositivacaoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;

public interface IProdutoPositivacaoFacade {

	EventDelegatorFactory.IEventDelegator<IProdutoPositivacaoFacadeListener> getEventDelegator();
	
	ProdutoPositivacaoDadosIniciaisTO getDadosIniciaisProdutoPositivacaoTOLista(  ) throws Exception;
 
	ProdutoPositivacaoDadosIniciaisPesquisaTO getDadosIniciaisPesquisaProdutoPositivacao() throws Exception;

	/**
	 * Filters arrive as flat parameters: text for code, name and segment, booleans for positive
	 * and non-positive results and for the invoice and order checks, BigDecimal price bounds
	 * paired with booleans, and int codes for result type and ordering.
	 */
	ProdutoPositivacaoDadosIniciaisTO pesquisaProdutoPositivacaoTOLista( 
			String codProduto
		 , String nomProduto
		 , int tiporesultado
		 , String segmentoCliente
		 , boolean positivados
		 , boolean naopositivados
		 , BigDecimal  precomin
		 , boolean precomaximoativo
		 , BigDecimal  precomax
		 , boolean precomaxativo
		 , boolean notaFiscalChk
		 , boolean pedidoChk
		 , int tipoOrdenacao ) throws Exception;

	ProdutoPositivacaoTO getDadosIniciaisProdutoPositivacaoTO( long idProdutoPositivacaoTO ) throws Exception;

	/**
	 * Takes the branch id as a String, whereas the factory receives it as a Long.
	 */
	void alterarFilial(String idFilial) throws Exception;

}
