/*
 * Contract used while building an order to fetch suggested products for a professional, branch and
 * partner, restricted to a set of portfolio product ids. Unlike the other suggestion facades, both
 * queries return their results directly as maps keyed by product id, and listeners remain
 * available for grid callbacks.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.facade;

import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener.ISugestaoVendaPedidoFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.ProdutoSugeridoTO;

import java.util.Map;
import java.util.Set;

public interface ISugestaoVendaPedidoFacade 
{
	/**
	 * The validity dates are passed as Strings, not Date objects.
	 */
	Map<Long, ProdutoSugeridoTO> getProdutosPositivacaoTO(Long profissional,
	        Long filial,
	        Long parceiro,
	        String dataInicioVigencia,
	        String dataFimVigencia,
	        Set<Long> idProdutosPortfolio,
	        boolean consideraApenasVisitados) throws Exception;

	Map<Long, ProdutoSugeridoTO> getSugestoesVenda(Long profissional,
			Long filial,
			Long parceiro,
			String descricaoProduto,
			String descricaoProdutoGenerico,
			Set<Long> idProdutosPortfolio,
			boolean consideraApenasVisitados) throws Exception;


	void addListener(ISugestaoVendaPedidoFacadeListener sugestaoVendaPedidoFacadeListener);
	
	void removeListener(ISugestaoVendaPedidoFacadeListener sugestaoVendaPedidoFacadeListener);
	
	/**
	 * Returns the image of one product as raw bytes.
	 */
	byte[] getImgProduto(Long idProduto) throws Exception;
	

}
