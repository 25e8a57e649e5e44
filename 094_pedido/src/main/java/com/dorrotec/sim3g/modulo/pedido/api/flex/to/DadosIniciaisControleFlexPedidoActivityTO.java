/*
 * Serializable bundle of the starting data for a flex control screen tied to one order: the order
 * and user ids, the available and pending balances, product and item counts, the movement list,
 * and the generated and used totals. It holds the same figures as
 * DadosIniciaisControleFlexPedidoTO plus the two ids. It only stores what callers set: nothing
 * here derives the totals or counts from movimentoList, so whoever fills it must keep them in
 * step.
 */
package com.dorrotec.sim3g.modulo.pedido.api.flex.to;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public class DadosIniciaisControleFlexPedidoActivityTO implements Serializable {

    private static final long serialVersionUID = 8748748017889549376L;

    private String idPedido;

    private Long idUsuario;
    private BigDecimal saldoDisponivel;
    private BigDecimal saldoALiberar;

    /**
     * Primitive int, so it reads 0 when never set, while the BigDecimal fields and the list read
     * null.
     */
    private int quantidadeProdutos;
    private BigDecimal quantidadeItens;

    /**
     * Declared as ArrayList rather than List, a type that implements Serializable, in line with
     * the class's Serializable contract.
     */
    private ArrayList<ControleFlexMovimentoTO> movimentoList;

    private BigDecimal totalGerado;
    private BigDecimal totalUtilizado;

    public String getIdPedido() {
        return idPedido;
    }

    public void setIdPedido(String idPedido) {
        this.idPedido = idPedido;
    }

    public Long getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Long idUsuario) {
        this.idUsuario = idUsuario;
    }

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

    public ArrayList<ControleFlexMovimentoTO> getMovimentoList() {
        return movimentoList;
    }

    public void setMovimentoList(ArrayList<ControleFlexMovimentoTO> movimentoList) {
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
