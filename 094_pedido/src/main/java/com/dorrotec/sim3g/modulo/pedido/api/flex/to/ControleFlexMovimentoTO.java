/*
 * Carries one flex movement for an order line, as a serializable value sortable by product: a key,
 * the product summary, and the amounts generated and used.
 */
package com.dorrotec.sim3g.modulo.pedido.api.flex.to;

import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;

import java.io.Serializable;
import java.math.BigDecimal;

public class ControleFlexMovimentoTO implements Comparable<ControleFlexMovimentoTO>, Serializable {

    private String chave;
    private ProdutoResumoTO produto;
    private BigDecimal valorGerado;
    private BigDecimal valorUtilizado;

    public ControleFlexMovimentoTO(String chave, ProdutoResumoTO produto, BigDecimal valorGerado, BigDecimal valorUtilizado) {
        this.chave = chave;
        this.produto = produto;
        this.valorGerado = valorGerado;
        this.valorUtilizado = valorUtilizado;
    }

    public String getChave() {
        return chave;
    }

    public void setChave(String chave) {
        this.chave = chave;
    }

    public ProdutoResumoTO getProduto() {
        return produto;
    }

    public void setProduto(ProdutoResumoTO produto) {
        this.produto = produto;
    }

    public BigDecimal getValorGerado() {
        return valorGerado;
    }

    public void setValorGerado(BigDecimal valorGerado) {
        this.valorGerado = valorGerado;
    }

    public BigDecimal getValorUtilizado() {
        return valorUtilizado;
    }

    public void setValorUtilizado(BigDecimal valorUtilizado) {
        this.valorUtilizado = valorUtilizado;
    }

    /**
     * Compares only by product, so key and amounts play no part. If this product, the argument or
     * its product is null the result is 0, so such entries tie with everything and a stable sort
     * leaves them where they were.
     */
    @Override
    public int compareTo(ControleFlexMovimentoTO to) {
        return this.produto != null && to != null && to.getProduto() != null ? this.produto.compareTo(to.getProduto()) : 0;
    }

}
