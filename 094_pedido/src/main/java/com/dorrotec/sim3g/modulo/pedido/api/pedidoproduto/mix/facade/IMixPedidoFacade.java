/*
 * Declares the operations a screen uses to work with product mixes inside an order: loading
 * initial data, selecting a mix, changing a mix product's price or quantity, switching the mix
 * price table, and writing the mix items into the order or removing them. Changes reach
 * IPedidoMixFacadeListener subscribers through the delegator, and work on the order goes through
 * the IPedidoFacadeMix given to setPedidoFacade.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.mix.facade;

import com.dorrotec.sim3g.modulo.produto.api.mix.to.DadosIniciaisMixTO;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixProdutoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;

public interface IMixPedidoFacade {
    void gravarItensMixNoPedido() throws Exception;

    void removerMixDoPedido() throws Exception;

    void limparDadosTemporarios();

    void setPedidoFacade(IPedidoFacadeMix pedidoMix);

    void alterarTabelaPrecoMix(String mixTabelaPreco) throws Exception;

    DadosIniciaisMixTO getDadosIniciaisMixTO() throws Exception;

    void selecionarMix(String idMix, boolean selecionado) throws Exception;

    MixProdutoTO getMixProdutoTO(String idProduto) throws Exception;

    void alterarMixProdutoPreco(String idMixProduto, BigDecimal precoVenda) throws Exception;

    void alterarMixProdutoQuantidade(String idMixProduto, BigDecimal quantidade) throws Exception;

    void refreshPedido() throws Exception;

    EventDelegatorFactory.IEventDelegator<IPedidoMixFacadeListener> getEventDelegatorPedidoMix();
}
