/*
 * Describes what a product grade item of an order exposes: key, quantity, sale, total and original
 * prices, product and grade identities, and position. Two methods copy the item into a
 * PedidoProduto or a PedidoProdutoGradeV2 entity. T is bounded to this same interface.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoGradeV2;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model.ProdutoGradeAggregate;

import java.math.BigDecimal;

public interface IPedidoProdutoGradeVO<T extends IPedidoProdutoGradeVO<?>>{

	long getPK();

	String getChave();

	BigDecimal getQuantidade();

	BigDecimal getPrecoVenda();

	BigDecimal getPrecoTotal();

	BigDecimal getPrecoOriginal();

	Identity<ProdutoGradeAggregate> getProdutoGrade();

	Identity<ProdutoAggregate> getProduto();

	void toPedidoProduto(PedidoProduto pp);

	long getOrdem();

    void toPedidoProdutoGradeV2(PedidoProdutoGradeV2 pp);

}
