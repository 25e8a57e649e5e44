/*
 * Receives updates about the mix being edited in an order: the mix itself, its product and award
 * lists, its price table and description, and a single changed mix product. Subscribers register
 * through the delegator IMixPedidoFacade exposes.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.mix.facade;

import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixPremiacaoTO;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixProdutoTO;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixTO;

import java.util.List;

public interface IPedidoMixFacadeListener {
    void atualizarMix(MixTO mix);

    void atualizarProdutos(List<MixProdutoTO> listService);

    void atualizarTabelaPreco(String tabelaPreco);

    void atualizarDescricaoMix(String descricao);

    void atualizarPremiacoes(List<MixPremiacaoTO> listService);

    void atualizarMixProduto(MixProdutoTO mixProdutoTO);
}
