/*
 * Records one product line from a past order: order and line ids, order number and date, quantity,
 * sale price and one signed percentage. The constructor folds discount and surcharge into that
 * single percentage, and the class offers only getters, no setters.
 */
package com.dorrotec.sim3g.modulo.pedido.api.produto.to;

import com.dorrotec.model.api.util.ModelUtil;

import java.math.BigDecimal;
import java.util.Date;

public class PedidoProdutoHistoricoTO {
    private long idPedido;
    private String numeroPedido;
    private Date dataPedido;
    private BigDecimal quantidade;
    private BigDecimal precoVenda;
    private BigDecimal percentual;
    private long idPedidoProduto;

    public PedidoProdutoHistoricoTO(long idPedido, long idPedidoProduto, String numeroPedido, Date dataPedido, BigDecimal quantidade, BigDecimal precoVenda, BigDecimal percentualDesconto, BigDecimal percentualAcrescimo) {
        this.idPedido = idPedido;
        this.numeroPedido = numeroPedido;
        this.dataPedido = dataPedido;
        this.quantidade = quantidade;
        this.precoVenda = precoVenda;

        // A positive discount wins and is stored as is; otherwise a positive surcharge is stored
        // negated. Example: discount 3 and surcharge 5 gives 3; discount 0 and surcharge 5 gives
        // -5. If neither is above zero, percentual stays null. Both percentages must be non-null,
        // because compareTo is called on them.
        if (percentualDesconto.compareTo(BigDecimal.ZERO) > 0) {
            this.percentual = percentualDesconto;
        } else if (percentualAcrescimo.compareTo(BigDecimal.ZERO) > 0) {
            this.percentual = percentualAcrescimo.negate();
        }

        // idPedidoProduto is the second constructor parameter, right after idPedido, even though
        // it is assigned last.
        this.idPedidoProduto = idPedidoProduto;
    }

    public long getIdPedido() {
        return idPedido;
    }

    public String getNumeroPedido() {
        return numeroPedido;
    }

    public Date getDataPedido() {
        return dataPedido;
    }

    public BigDecimal getQuantidade() {
        return quantidade;
    }

    public BigDecimal getPrecoVenda() {
        return precoVenda;
    }

    public BigDecimal getPercentual() {
        return percentual;
    }

    public long getIdPedidoProduto() {
        return idPedidoProduto;
    }

    @Override
    public String toString() {
        return ModelUtil.objToString(this);
    }
}
