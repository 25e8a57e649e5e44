package com.dorrotec.sim3g.modulo.pedido.api.service.bo.pedido.pedidoproduto;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.services.IService;

import java.math.BigDecimal;

/**
 * Stock movement operations used when an order product is deleted.
 */
public interface IControlaEstoqueAoExcluirPedidoProdutoService extends IService {
	
	/**
	 * Procura por movimentos de estoque de Origem e Destino e, se encontrar, salva um movimento de estoque
	 * com Origem -> PEDIDO e Destino -> PEDIDO somando as quantidades movimentadas às quantidades do movimento 
	 * a ser removido. 
	 * 
	 * @param origem
	 * @param destino
	 * @param quantidadeMovimentar
	 * @throws Exception
	 */
	public void processarMovimentosEstoque(Identity<?> origem, Identity<?> destino, 
			BigDecimal quantidadeMovimentar) throws Exception;
	
	/**
	 * Selects movements by origin and destination. The overload below takes an already built
	 * query.
	 */
	public void removerMovimentosEstoque(Identity<?> origem, Identity<?> destino, BigDecimal quantidade)	throws Exception;

	/**
	 * Variant for callers that have already built the stock movement query.
	 */
	public void removerMovimentosEstoque(IQueryBuilder movimentoEstoqueQuery, BigDecimal quantidadeMovimentar) throws Exception;
}
