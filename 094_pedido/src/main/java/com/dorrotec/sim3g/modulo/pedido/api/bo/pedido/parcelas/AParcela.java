/*
 * Abstract base for parcel generators that keeps a pedido, a payment condition and a fixed parcel
 * value, and turns them into PedidoParcela objects. Each criaParcela call builds a new parcel
 * carrying that same value. The due date comes from geraDataPrimeiroVencimento when no date is
 * given, and otherwise from geraDataVencimeto applied to the given date. Neither date method is
 * defined in this class.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.parcelas;

import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.parcelas.estrutura.IParcela;

import java.math.BigDecimal;
import java.util.Date;

public abstract class AParcela implements IParcela {

    /**
     * These fields are protected so subclasses can read them; this class itself never uses pedido
     * or condicao.
     */
    protected Pedido pedido;
    protected CondicaoPagamento condicao;
    private BigDecimal valor;

    public AParcela(Pedido pedido, CondicaoPagamento condicao, BigDecimal valorParcela) {
        this.pedido = pedido;
        this.condicao = condicao;
        this.valor = valorParcela;
    }

    @Override
    public PedidoParcela criaParcela(Date dataVencimento) {

        PedidoParcela parcela = new PedidoParcela();
        parcela.setDataVencimento((dataVencimento == null ? (geraDataPrimeiroVencimento()) : (geraDataVencimeto(dataVencimento))));
        parcela.setValor(valor);

        return parcela;
    }
}
