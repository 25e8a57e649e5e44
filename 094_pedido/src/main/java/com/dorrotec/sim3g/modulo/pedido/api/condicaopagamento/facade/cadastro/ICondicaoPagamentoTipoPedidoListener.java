/*
 * Receives what the tipo pedido facade produces: the condition, its current tipo pedido links, a
 * link that has been written, and search results as TipoPedidoTO entries.
 */
package com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro;

import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.CondicaoPagamentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.TipoPedCondPagamentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.TipoPedidoTO;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("PMD.TooManyMethods")
public interface ICondicaoPagamentoTipoPedidoListener {
    void atualizaCondicaoPagamento(CondicaoPagamentoTO condicaoPagamento);

    void atualizaTipoPedCondicaoPagamento(List<TipoPedCondPagamentoTO> tiposPedCondicaoPagamento);

    void atualizaItemGravado(TipoPedCondPagamentoTO item) throws Exception;

    /**
     * Only this callback declares IOException, while atualizaItemGravado may throw any Exception.
     */
    void atualizaTipoPedido(List<TipoPedidoTO> tiposPedido) throws IOException;
}
