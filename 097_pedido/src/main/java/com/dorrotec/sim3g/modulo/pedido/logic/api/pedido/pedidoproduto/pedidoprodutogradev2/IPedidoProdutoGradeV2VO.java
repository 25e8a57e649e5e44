/*
 * Read access to one grade item of an order product: its key, PK, order position, product and
 * grade identities, quantities and prices. toPedidoProdutoGradeV2 copies these values into an
 * entity. The component calls it both on persisted rows and on new, empty ones, and it sets a zero
 * PK or ordem through declared fields named pk and ordem.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pedidoprodutogradev2;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoGradeV2;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model.ProdutoGradeAggregate;

import java.math.BigDecimal;

public interface IPedidoProdutoGradeV2VO<T extends IPedidoProdutoGradeV2VO<?>>{

	public String getChave();
	
	public long getPK();
	
	public long getOrdem();

	public Identity<ProdutoAggregate> getProduto();

	public Identity<ProdutoGradeAggregate> getProdutoGrade();
	
	public BigDecimal getQuantidade();
	
	public BigDecimal getQuantidadeItens();
	
	public BigDecimal getPrecoOriginal();
	
	public BigDecimal getPrecoVenda();
	
	public BigDecimal getPrecoTotal();
	
	public void toPedidoProdutoGradeV2(PedidoProdutoGradeV2 entity);
	
}
