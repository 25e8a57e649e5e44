/*
 * Records one product entry of a price survey: a price, a stock quantity and an observation, tied
 * to the survey, to a product and to a competitor product. Each accessor reads or writes one field
 * with no checks. getPK and setPK go through the id accessors, and @Audited makes Hibernate Envers
 * keep revisions of changes.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class PesquisaPrecoProduto implements IPrimaryKey {

    private String codigoERP;
    private BigDecimal estoque;
    private long idPesquisaPrecoProduto;
    private String observacao;
    private PesquisaPreco pesquisaPreco;
    /**
     * preco and estoque are BigDecimal references that stay null until set, so readers must handle
     * a missing price or stock rather than expect zero.
     */
    private BigDecimal preco;
    private Produto produto;
    private ProdutoConcorrente produtoConcorrente;
    private long wsVersao;

    public long getIdPesquisaPrecoProduto() {

        return this.idPesquisaPrecoProduto;
    }

    public void setIdPesquisaPrecoProduto(long idPesquisaPrecoProduto) {

        this.idPesquisaPrecoProduto = idPesquisaPrecoProduto;
    }

    public Produto getProduto() {

        return this.produto;
    }

    public void setProduto(Produto produto) {

        this.produto = produto;
    }

    public BigDecimal getPreco() {

        return this.preco;
    }

    public void setPreco(BigDecimal preco) {

        this.preco = preco;
    }

    public BigDecimal getEstoque() {

        return this.estoque;
    }

    public void setEstoque(BigDecimal estoque) {

        this.estoque = estoque;
    }

    public PesquisaPreco getPesquisaPreco() {

        return this.pesquisaPreco;
    }

    public void setPesquisaPreco(PesquisaPreco pesquisaPreco) {

        this.pesquisaPreco = pesquisaPreco;
    }

    public String getCodigoERP() {

        return this.codigoERP;
    }

    public void setCodigoERP(String codigoERP) {

        this.codigoERP = codigoERP;
    }

    public long getWsVersao() {

        return this.wsVersao;
    }

    public void setWsVersao(long wsVersao) {

        this.wsVersao = wsVersao;
    }

    public ProdutoConcorrente getProdutoConcorrente() {

        return this.produtoConcorrente;
    }

    public void setProdutoConcorrente(ProdutoConcorrente produtoConcorrente) {

        this.produtoConcorrente = produtoConcorrente;
    }

    /**
     * Delegates to getIdPesquisaPrecoProduto and setIdPesquisaPrecoProduto, so the IPrimaryKey key
     * and the id property are one value.
     */
    public long getPK() {

        return getIdPesquisaPrecoProduto();
    }

    public void setPK(long pkValue) {

        setIdPesquisaPrecoProduto(pkValue);
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }
}
