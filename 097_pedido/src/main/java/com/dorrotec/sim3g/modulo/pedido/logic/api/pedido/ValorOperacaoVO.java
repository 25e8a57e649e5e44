/*
 * Holds one order operation's value and observation. createFrom copies them from a PedidoOperacao,
 * PedidoValoresVO keys these objects by operation sigla, and its toOperacoes writes them back into
 * entities.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido;

import com.dorrotec.sim3g.entity.api.model.PedidoOperacao;

import java.math.BigDecimal;

/**
 * Valor de uma Operacao de um Pedido.
 */
public class ValorOperacaoVO {
    private BigDecimal valor;
    private String observacao;

    public ValorOperacaoVO(BigDecimal valor, String observacao) {
        super();
        this.valor = valor;
        this.observacao = observacao;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public String getObservacao() {
        return observacao;
    }

    public static ValorOperacaoVO createFrom(PedidoOperacao pedidoOperacao) {
        return new ValorOperacaoVO(pedidoOperacao.getValor(), pedidoOperacao.getObservacao());
    }
}
