/*
 * Plain holder for the starting figures of an order's flex control: available and pending
 * balances, product and item counts, the list of movements, and the generated and used totals.
 * Unlike DadosIniciaisControleFlexPedidoActivityTO it is not Serializable, carries no order or
 * user id, and accepts any List implementation.
 */
package com.dorrotec.sim3g.modulo.pedido.api.flex.to;

import java.math.BigDecimal;
import java.util.List;

public class DadosIniciaisControleFlexPedidoTO {

    private BigDecimal saldoDisponivel;
    private BigDecimal saldoALiberar;

    /**
     * Defaults to 0 when unset, while quantidadeItens is a BigDecimal and stays null instead.
     */
    private int quantidadeProdutos;
    private BigDecimal quantidadeItens;

    private List<ControleFlexMovimentoTO> movimentoList;

    /**
     * Stored as given rather than summed from movimentoList, so the totals match the list only if
     * the caller sets them that way.
     */
    private BigDecimal totalGerado;
    private BigDecimal totalUtilizado;

    public BigDecimal getSaldoDisponivel() {
        return saldoDisponivel;
    }

    public void setSaldoDisponivel(BigDecimal saldoDisponivel) {
        this.saldoDisponivel = saldoDisponivel;
    }

    public BigDecimal getSaldoALiberar() {
        return saldoALiberar;
    }

    public void setSaldoALiberar(BigDecimal saldoALiberar) {
        this.saldoALiberar = saldoALiberar;
    }

    public int getQuantidadeProdutos() {
        return quantidadeProdutos;
    }

    public void setQuantidadeProdutos(int quantidadeProdutos) {
        this.quantidadeProdutos = quantidadeProdutos;
    }

    public BigDecimal getQuantidadeItens() {
        return quantidadeItens;
    }

    public void setQuantidadeItens(BigDecimal quantidadeItens) {
        this.quantidadeItens = quantidadeItens;
    }

    public List<ControleFlexMovimentoTO> getMovimentoList() {
        return movimentoList;
    }

    public void setMovimentoList(List<ControleFlexMovimentoTO> movimentoList) {
        this.movimentoList = movimentoList;
    }

    public BigDecimal getTotalGerado() {
        return totalGerado;
    }

    public void setTotalGerado(BigDecimal totalGerado) {
        this.totalGerado = totalGerado;
    }

    public BigDecimal getTotalUtilizado() {
        return totalUtilizado;
    }

    public void setTotalUtilizado(BigDecimal totalUtilizado) {
        this.totalUtilizado = totalUtilizado;
    }
    
    
}
