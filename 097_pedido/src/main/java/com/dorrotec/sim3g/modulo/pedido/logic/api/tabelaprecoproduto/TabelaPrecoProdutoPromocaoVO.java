/*
 * Holds the bonus terms of a promotion on a price-table product: the quantity that triggers the
 * promotion, the quantity given free and the product given as bonus, all readable only through
 * getters.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

import java.math.BigDecimal;

public class TabelaPrecoProdutoPromocaoVO {
	
	long id;
	Identity<ProdutoAggregate> produtoBonificado;
	BigDecimal quantidadeBonificada;
	BigDecimal quantidadePromocao;
	
	/**
	 * Package-private, so only classes in this package create and fill these objects.
	 */
	TabelaPrecoProdutoPromocaoVO(){
		super();
	}

	public BigDecimal getQuantidadePromocao() {
		return quantidadePromocao;
	}

	public BigDecimal getQuantidadeBonificada() {
		return quantidadeBonificada;
	}

	public Identity<ProdutoAggregate> getProdutoBonificado() {
		return produtoBonificado;
	}

}
