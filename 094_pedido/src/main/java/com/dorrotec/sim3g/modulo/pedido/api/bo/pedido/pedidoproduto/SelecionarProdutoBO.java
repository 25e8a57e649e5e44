/*
 * Fills the item under "PEDIDOPRODUTO" for the product chosen under "PRODUTO". It first runs the
 * stock, image, price-table and hide-stock lookups on the shared context. It then copies the
 * product, its cost and the price read from "PRECOPRODUTO" into the item, and finishes with the
 * percentage-discount step.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.math.BigDecimal;

/**
 * Este ICommand consulta o estoque, imagem, tabela de preço, desconto e
 * atribui o produto selecionado ao pedidoproduto do contexto.
 */
public class SelecionarProdutoBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {

        Produto produto = (Produto) contexto.get("PRODUTO");
        Pedido pedido = (Pedido) contexto.get("PEDIDO");

        // Falls back to the order's price table only when the caller has not already chosen one.
        if (!contexto.containsKey("TABELAPRECO")) {
            contexto.set("TABELAPRECO", pedido.getTabelaPreco());
        }

        // The lookups run before "PRECOPRODUTO" is read below, so that read sees the context as
        // they leave it.
        new BuscaEstoqueDisponivelProdutoBO().execute(contexto);
        new BuscaImagemEstoqueBO().execute(contexto);
        new BuscaTabelaPrecoProdutoBO().execute(contexto);
        new OcultarEstoqueBO().execute(contexto);

        PedidoProduto pedidoProduto = (PedidoProduto) contexto.get("PEDIDOPRODUTO");

        pedidoProduto.setProduto(produto);
        pedidoProduto.setPrecoCusto(produto.getPrecoCusto());

        BigDecimal precoProduto = (BigDecimal) contexto.get("PRECOPRODUTO");

        // The original price and the sale price start equal; the discount step that follows works
        // from this pair.
        pedidoProduto.setPrecoOriginal(precoProduto);
        pedidoProduto.setPrecoVenda(precoProduto);

        new AlterarDescontoPorcentPedidoProdutoBO().execute(contexto);
    }

}
