/*
 * Checks one product's price and quantity against a mix inside an order, for a given mix, price
 * table and product. Both checks return nothing, so a failure can only surface as a thrown
 * exception.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.mix.IPedidoMixAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

import java.math.BigDecimal;

public interface IValidaItemMixStrategy {
	
	/**
	 * Validates the unit price given for the product within this mix and price table.
	 */
	public void validaPrecoMix(IPedidoMixAggregate pedidoMix,
			Identity<MixAggregate> mixIdentity,
			Identity<TabelaPrecoEntity> tabelaPrecoIdentity,
			Identity<ProdutoAggregate> produtoIdentity,
			BigDecimal preco) throws Exception;

	/**
	 * Validates the quantity ordered for the product within this mix and price table.
	 */
	public void validaQuantidadeMix(IPedidoMixAggregate pedidoMix,
			Identity<MixAggregate> mixIdentity,
			Identity<TabelaPrecoEntity> tabelaPrecoIdentity,
			Identity<ProdutoAggregate> produtoIdentity,
			BigDecimal quantidade) throws Exception;
	
}
