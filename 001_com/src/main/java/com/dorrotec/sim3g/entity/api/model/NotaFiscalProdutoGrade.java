/*
 * Holds a link between a NotaFiscalProduto and a ProdutoGrade, with its own numeric id, an ERP
 * code and a wsVersao number. It is a plain bean whose fields are reached only through getters and
 * setters. The @Audited annotation makes Hibernate Envers track revisions of its persisted
 * changes.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class NotaFiscalProdutoGrade implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    /**
     * Defaults to 0 until set. getPK and setPK read and write this same field through the named
     * accessors.
     */
    private long idNotaFiscalProdutoGrade;
    private String codigoERP;
    private long wsVersao;
    private NotaFiscalProduto notaFiscalProduto;
    private ProdutoGrade produtoGrade;

    public long getIdNotaFiscalProdutoGrade() {
        return this.idNotaFiscalProdutoGrade;
    }

    public void setIdNotaFiscalProdutoGrade(long idNotaFiscalProdutoGrade) {
        this.idNotaFiscalProdutoGrade = idNotaFiscalProdutoGrade;
    }

    public NotaFiscalProduto getNotaFiscalProduto() {
        return this.notaFiscalProduto;
    }

    public void setNotaFiscalProduto(NotaFiscalProduto notaFiscalProduto) {
        this.notaFiscalProduto = notaFiscalProduto;
    }

    public ProdutoGrade getProdutoGrade() {
        return this.produtoGrade;
    }

    public void setProdutoGrade(ProdutoGrade produtoGrade) {
        this.produtoGrade = produtoGrade;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    /**
     * Delegates to the named id getter, so code typed to IPrimaryKey and code calling
     * getIdNotaFiscalProdutoGrade see one value.
     */
    @Override
    public long getPK() {
        return getIdNotaFiscalProdutoGrade();
    }

    @Override
    public void setPK(long pkValue) {
        setIdNotaFiscalProdutoGrade(pkValue);
    }

}
