/*
 * Order-side callbacks for mix handling: refresh the order aggregate, remove or change a mix item,
 * and show a deletion notice given an item count.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.mix.facade;

import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixProdutoTO;

public interface IPedidoFacadeMix {
    void refreshPedidoAggregate() throws Exception;

    void removerItemMix(String idItemMix) throws Exception;

    /**
     * Quantity and price arrive here as strings, unlike the BigDecimal values IMixPedidoFacade
     * takes.
     */
    void alterarItemMix(MixProdutoTO mixProduto, String quantidade, String preco) throws Exception;

    void showMensagemMixExclusao(int quantidadeItensMix);


}
