/*
 * Base contract for stock facades: alter the product from a search text and report the control
 * type in use.
 */
package com.dorrotec.sim3g.modulo.produto.api.estoque.facade;

public interface IEstoqueFacade {
	
	public static enum TipoControleEstoque {
		PRODUTO,
		PEDIDO;
		
		/**
		 * Appends the lowercase constant name directly, so PRODUTO gives
		 * standard.produto.estoque.tipo.viaproduto.
		 */
		public String toString() {
			return "standard.produto.estoque.tipo.via" +name().toLowerCase();
		}
		
	}
	
	void alterarProduto(String txtSearch) throws Exception;
	
	TipoControleEstoque getTipoControleEstoque();
	
}
