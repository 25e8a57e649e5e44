/*
 * Builds a new item for the order under "PEDIDO" and the product under "PRODUTO", which may be
 * absent and then stays null. All prices and freight start at zero and the quantity at one. The
 * item is stored under "PEDIDOPRODUTO", replacing any previous value.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.math.BigDecimal;

/**
 * Este comando cria um novo PedidoProduto e o inclui no contexto
 */
public class NovoPedidoProdutoBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {

        PedidoProduto pedidoProduto = new PedidoProduto();

        Pedido pedido = (Pedido) contexto.get("PEDIDO");
        Produto produto = (Produto) contexto.getUnsafe("PRODUTO");

        pedidoProduto.setPedido(pedido);
        pedidoProduto.setProduto(produto);
        // BigDecimal is immutable, so sharing one zero instance across all price fields does not
        // tie them together.
        final BigDecimal zero = BigDecimal.valueOf(0);
        pedidoProduto.setPrecoOriginal(zero);
        pedidoProduto.setPrecoVenda(zero);
        pedidoProduto.setPrecoVendaSemTributacao(zero);
        pedidoProduto.setPrecoSugerido(zero);
        pedidoProduto.setQuantidade(BigDecimal.valueOf(1));
        pedidoProduto.setValorFrete(zero);

        contexto.set("PEDIDOPRODUTO", pedidoProduto);

    }
}
