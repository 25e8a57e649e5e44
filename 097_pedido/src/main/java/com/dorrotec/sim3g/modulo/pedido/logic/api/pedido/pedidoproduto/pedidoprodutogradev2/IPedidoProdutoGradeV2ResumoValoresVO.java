/*
 * Running summary of item values; an item is added with incrementa or taken out with decrementa,
 * and each call returns a summary of the same type.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pedidoprodutogradev2;

public interface IPedidoProdutoGradeV2ResumoValoresVO<T extends IPedidoProdutoGradeV2VO<?>>{
	public IPedidoProdutoGradeV2ResumoValoresVO<T> decrementa(T pedidoProdutoVO);
	
	public IPedidoProdutoGradeV2ResumoValoresVO<T> incrementa(T pedidoProdutoVO);
}
