/*
 * Holds one row of tipo_dado as a plain bean: an id, a description, a regular-expression string,
 * an sgl code, an ERP code and a ws version, each with a getter and setter. getPK and setPK expose
 * the id through IPrimaryKey, and @Audited puts the class under Envers auditing.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Classe que representa a tabela tipo_dado.
 */
@Audited
public class TipoDado implements IPrimaryKey, IDescricao {

    private static final long serialVersionUID = 1L;

    
    private long idTipoDado;

    private String descricao;

    /**
     * The pattern is kept as a plain string. Nothing here compiles or checks it, so a malformed
     * pattern is accepted as it is.
     */
    private String expressaoRegular;

    private String sglTipoDado;

    private String codigoERP;
    
    private long wsVersao;

    public long getIdTipoDado() {
        return idTipoDado;
    }

    public void setIdTipoDado(final long idTipoDado) {
        this.idTipoDado = idTipoDado;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(final String descricao) {
        this.descricao = descricao;
    }

    public String getExpressaoRegular() {
        return expressaoRegular;
    }

    public void setExpressaoRegular(final String expressaoRegular) {
        this.expressaoRegular = expressaoRegular;
    }

    public String getSglTipoDado() {
        return sglTipoDado;
    }

    public void setSglTipoDado(final String sglTipoDado) {
        this.sglTipoDado = sglTipoDado;
    }

    /**
     * Delegates to the id accessors, so getPK and getIdTipoDado always return the same value.
     */
    public long getPK() {
        return getIdTipoDado();
    }

    public void setPK(final long pkValue) {
        setIdTipoDado(pkValue);
    }

	/**
	 * @return O valor de codigoERP.
	 */
	public String getCodigoERP() {
		return codigoERP;
	}

	/**
	 * @param codigoERP O valor de codigoERP a ser setado.
	 */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(final long wsVersao) {
        this.wsVersao = wsVersao;
    }
}
