/*
 * Holds one link between a Produto and a Desconto, with a codigoERP, a wsVersao counter and a
 * minimum and maximum quantity band. It is a plain bean whose changes Hibernate Envers records
 * because of @Audited. It has only getters and setters, and getPK and setPK read and write the
 * same idDescontoProduto field as the named id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited 
public class DescontoProduto implements IPrimaryKey {


    private static final long serialVersionUID = 1L;
    /**
     * Shared by getPK/setPK and get/setIdDescontoProduto, so a write through either pair changes
     * what both return; a new instance starts at 0.
     */
    private long idDescontoProduto;
    private Produto produto;
    private Desconto desconto;
    private String codigoERP;
    private long wsVersao;
    /**
     * Both band bounds are BigDecimal objects, so each is null until set, and the setters store
     * whatever they are passed without comparing the two.
     */
    private BigDecimal faixaQuantidadeMinima;
    private BigDecimal faixaQuantidadeMaxima;

    public long getPK() {
        return idDescontoProduto;
    }


    public void setPK(long idDescontoProduto) {
        this.idDescontoProduto = idDescontoProduto;
    }


    public long getIdDescontoProduto() {
        return idDescontoProduto;
    }


    public void setIdDescontoProduto(long idDescontoProduto) {
        this.idDescontoProduto = idDescontoProduto;
    }


    public Produto getProduto() {
        return produto;
    }


    public void setProduto(Produto produto) {
        this.produto = produto;
    }


    public Desconto getDesconto() {
        return desconto;
    }


    public void setDesconto(Desconto desconto) {
        this.desconto = desconto;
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


    public BigDecimal getFaixaQuantidadeMinima() {
        return faixaQuantidadeMinima;
    }


    public void setFaixaQuantidadeMinima(BigDecimal faixaQuantidadeMinima) {
        this.faixaQuantidadeMinima = faixaQuantidadeMinima;
    }


    public BigDecimal getFaixaQuantidadeMaxima() {
        return faixaQuantidadeMaxima;
    }


    public void setFaixaQuantidadeMaxima(BigDecimal faixaQuantidadeMaxima) {
        this.faixaQuantidadeMaxima = faixaQuantidadeMaxima;
    }


}
