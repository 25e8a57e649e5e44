/*
 * Holds one price-survey entry that links a product to a competitor product, with a display name,
 * a value and a stock figure; it is a mutable bean filled through setters.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import java.math.BigDecimal;

/**
 * No constructor is declared, so the three ids start at 0 and produto, valor and estoque start
 * null until their setters run.
 */
public class PesquisaPrecoProdutoConcorrenteTO {
    /**
     * Stock is a BigDecimal, so fractional amounts are kept exactly.
     */
    private BigDecimal estoque;
    private long idPesquisaPreco;
    private long idProduto;
    private long idProdutoConcorrente;
    private String produto;
    private BigDecimal valor;

    public long getIdPesquisaPreco() {
        return idPesquisaPreco;
    }

    public void setIdPesquisaPreco(long idPesquisaPreco) {
        this.idPesquisaPreco = idPesquisaPreco;
    }

    public String getProduto() {
        return produto;
    }

    public void setProduto(String produto) {
        this.produto = produto;
    }

    public long getIdProdutoConcorrente() {
        return idProdutoConcorrente;
    }

    public void setIdProdutoConcorrente(long idProdutoConcorrente) {
        this.idProdutoConcorrente = idProdutoConcorrente;
    }

    public long getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(long idProduto) {
        this.idProduto = idProduto;
    }

    public BigDecimal getValor() {
        return valor;
    }

    /**
     * Valor.
     */
    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    public BigDecimal getEstoque() {
        return estoque;
    }

    public void setEstoque(BigDecimal estoque) {
        this.estoque = estoque;
    }

}
