/*
 * Holds one billing-history record tied to a Produto, Parceiro, Local and Usuario, with quantity
 * and billed-value figures for the current and previous month as BigDecimal. Nothing in the class
 * computes or compares these figures; they are stored exactly as set and stay null until assigned.
 * getPK and setPK forward to the idHistFaturamento accessors, and Envers audits the whole entity.
 */
package com.dorrotec.sim3g.entity.api.model;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

/**
 * Entidade mapeada para objeto de persistencia
 * TABELA: HIST_FATURAMENTO
 */
 
@Audited
public class HistFaturamento implements com.dorrotec.entity.api.IPrimaryKey {
	private static final long serialVersionUID = 1L;

	public long getPK() {
		return getIdHistFaturamento();
	}

	public void setPK(long pkValue) {
		setIdHistFaturamento(pkValue);
	}

    /*
     * COLUNAS
     */
    private long idHistFaturamento;
    /**
     * All four monthly figures are BigDecimal, so comparisons need compareTo rather than equals
     * when scale can differ: for example, 10.0 and 10.00 compare as 0 but are not equal.
     */
    private BigDecimal qtdeMesAtual;
    private BigDecimal qtdeMesAnterior;
    private BigDecimal fatMesAtual;
    private BigDecimal fatMesAnterior;
    private String codigoERP;
    private long wsVersao;
    
    /*
     * PK
     */
    public long getIdHistFaturamento() {
        return this.idHistFaturamento;
    }
    public void setIdHistFaturamento(long idHistFaturamento) {
        this.idHistFaturamento = idHistFaturamento;
    }

    /*
     * FK
     */
    
    private Produto produto;
    
    public Produto getProduto() {
        return this.produto;
    }
    public void setProduto(Produto produto) {
        this.produto = produto;
    }
    
    private Parceiro parceiro;
    
    public Parceiro getParceiro() {
        return this.parceiro;
    }
    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }
    
    /**
     * The fully qualified type pins this field to com.dorrotec.sim3g.entity.api.model.Local, even
     * if another type named Local is in scope.
     */
    private com.dorrotec.sim3g.entity.api.model.Local local;
    
    public com.dorrotec.sim3g.entity.api.model.Local getLocal() {
        return this.local;
    }
    public void setLocal(com.dorrotec.sim3g.entity.api.model.Local local) {
        this.local = local;
    }

    /**
     * Like the other references in this class, this Usuario is a plain field, and its setter
     * accepts null without doing any lookup or check.
     */
    private Usuario usuario;

    public Usuario getUsuario() {
        return this.usuario;
    }
    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }


    public BigDecimal getQtdeMesAtual() {
        return this.qtdeMesAtual;
    }
    public void setQtdeMesAtual(BigDecimal qtdeMesAtual) {
        this.qtdeMesAtual = qtdeMesAtual;
    }

    public BigDecimal getQtdeMesAnterior() {
        return this.qtdeMesAnterior;
    }
    public void setQtdeMesAnterior(BigDecimal qtdeMesAnterior) {
        this.qtdeMesAnterior = qtdeMesAnterior;
    }

    public BigDecimal getFatMesAtual() {
        return this.fatMesAtual;
    }
    public void setFatMesAtual(BigDecimal fatMesAtual) {
        this.fatMesAtual = fatMesAtual;
    }

    public BigDecimal getFatMesAnterior() {
        return this.fatMesAnterior;
    }
    public void setFatMesAnterior(BigDecimal fatMesAnterior) {
        this.fatMesAnterior = fatMesAnterior;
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

}
