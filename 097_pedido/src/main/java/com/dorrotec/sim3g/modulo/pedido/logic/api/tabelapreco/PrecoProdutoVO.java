/*
 * Holds a product's pricing figures: price, cost, minimum, maximum, flex price, a profitability
 * percentage and an operational percentage. Fields are set only by the constructor and read back
 * through getters, and nothing here checks or computes them.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

import java.math.BigDecimal;

public class PrecoProdutoVO {

    private Identity<ProdutoAggregate> idProduto;
    private BigDecimal preco;
    private BigDecimal precoCusto;
    private BigDecimal precoMinimo;
    private BigDecimal precoMaximo;
    private BigDecimal percentualRentabilidade;
    private BigDecimal precoFlex;
    private BigDecimal percentualOperacional;

    /**
     * Arguments go in field order, with precoMinimo before precoMaximo and precoFlex before
     * percentualOperacional. Every figure is a BigDecimal, so swapped arguments still compile.
     */
    public PrecoProdutoVO(Identity<ProdutoAggregate> idProduto, BigDecimal preco, BigDecimal precoCusto, BigDecimal precoMinimo, BigDecimal precoMaximo, BigDecimal percentualRentabilidade, BigDecimal precoFlex, BigDecimal percentualOperacional) {
        this.idProduto = idProduto;
        this.preco = preco;
        this.precoCusto = precoCusto;
        this.precoMinimo = precoMinimo;
        this.precoMaximo = precoMaximo;
        this.percentualRentabilidade = percentualRentabilidade;
        this.precoFlex = precoFlex;
        this.percentualOperacional = percentualOperacional;
    }

    public Identity<ProdutoAggregate> getProduto() {
        return idProduto;
    }

    public BigDecimal getPreco() {
        return preco;
    }

    public BigDecimal getPrecoCusto() {
        return precoCusto;
    }

    public BigDecimal getPrecoMinimo() {
        return precoMinimo;
    }

    public BigDecimal getPercentualRentabilidade() {
        return percentualRentabilidade;
    }

    public BigDecimal getPrecoMaximo() {
        return precoMaximo;
    }

    public BigDecimal getPrecoFlex() {
        return precoFlex;
    }

    public BigDecimal getPercentualOperacional() {
        return percentualOperacional;
    }
}
