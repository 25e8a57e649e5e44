/*
 * Describes one agenda status: a description, a default flag, an active flag, an ERP code and a
 * web service version. getPK and setPK delegate to the idAgendaSituacao accessors, and
 * getDescricao is the IDescricao member. Envers audits changes.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.io.Serializable;

import org.hibernate.envers.Audited;

@Audited
public class AgendaSituacao implements IPrimaryKey, IDescricao, IIdnPadrao, IIdnAtivo, Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The key is 0 until set, because the field is a primitive long.
	 */
	@Override
	public long getPK() {
		return this.getIdAgendaSituacao();
	}
	
	@Override
	public void setPK(long pkValue) {
		this.setIdAgendaSituacao(pkValue);
	}
	
	/** Identificador */
    private long idAgendaSituacao;
	/** Mantem a descricao */
	private String descricao;
	/** Informa se a situação é a padrão */
	private byte idnPadrao;
	/** Informa se a situação esta ativa */
	private byte idnAtivo;
    /** Mantem o codigoERP */
    private String codigoERP;
    /** Controle de versao do WebService */
    private long wsVersao;
	
    public long getIdAgendaSituacao() {
        return idAgendaSituacao;
    }

    public void setIdAgendaSituacao(long idAgendaSituacao) {
        this.idAgendaSituacao = idAgendaSituacao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * The flag is stored per record, and as far as this class goes, any number of records may hold
     * the same value.
     */
    public byte getIdnPadrao() {
        return idnPadrao;
    }

    /**
     * Accepts any byte value without a range check.
     */
    public void setIdnPadrao(byte idnPadrao) {
        this.idnPadrao = idnPadrao;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    /**
     * Accepts any byte; an instance that was never set holds 0.
     */
    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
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
	
}
