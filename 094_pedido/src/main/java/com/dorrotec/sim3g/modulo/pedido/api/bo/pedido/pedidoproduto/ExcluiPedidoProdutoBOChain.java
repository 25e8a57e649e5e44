package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.CalculaTotaisPedidoBOChain;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex.ExcluiControleFlexMovimentacaoComRecalculosPorPedidoProdutoBO;

/**
 * Este comando exclui um pedidoproduto do pedido de venda. Ele executa os
 * comandos: 1) {@link ValidaExclusaoUltimoPedidoProdutoBO} - Valida se o
 * produto pode ser removido do pedido 2) {@link
 * ExcluiControleFlexMovimentacaoComRecalculosPorPedidoProdutoBO} - Exclui a
 * movimentação do controle flex do pedidoproduto 3) {@link
 * ExcluiPedidoProdutoBO} - Remove o pedidoproduto do pedido de venda 4) {@link
 * CalculaTotaisPedidoBOChain} - Recalcula os valores impactados pela operação
 * do pedido
 */
public class ExcluiPedidoProdutoBOChain extends ACommandChain {

    /**
     * Order matters: validation runs first so nothing is deleted when the item is the last one,
     * the flex movement goes before the item it is tied to, and totals are recalculated only after
     * the item is gone.
     */
    protected void prepare() {
        add(new ValidaExclusaoUltimoPedidoProdutoBO());
        add(new ExcluiControleFlexMovimentacaoComRecalculosPorPedidoProdutoBO());
        add(new ExcluiPedidoProdutoBO());
        add(new CalculaTotaisPedidoBOChain());
    }

}
