/*
 * Describes one agenda priority level: a description, a colour string, an active flag, an ERP code
 * and a web service version. It implements IDescricao through getDescricao. Keys go through getPK
 * and setPK, which delegate to the idAgendaPrioridade accessors, and Envers audits its changes.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.io.Serializable;

import org.hibernate.envers.Audited;

@Audited
public class AgendaPrioridade implements IPrimaryKey, IDescricao, IIdnAtivo, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Returns the same id as getIdAgendaPrioridade; it is 0 until set.
	 */
	@Override
	public long getPK() {
		return this.getIdAgendaPrioridade();
	}
	
	@Override
	public void setPK(long pkValue) {
		this.setIdAgendaPrioridade(pkValue);
	}
	
	/** Identificador */
    private long idAgendaPrioridade;
	/** Mantem a descricao */
	private String descricao;
	/** Mantem a cor */
	private String cor;
	/** Mantem a flag que determina se esta ativo */
	private byte idnAtivo;
    /** Mantem o codigoERP */
    private String codigoERP;
    /** Controle de versao do WebService */
    private long wsVersao;
	
    public long getIdAgendaPrioridade() {
        return idAgendaPrioridade;
    }

    public void setIdAgendaPrioridade(long idAgendaPrioridade) {
        this.idAgendaPrioridade = idAgendaPrioridade;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getCor() {
        return cor;
    }

    /**
     * The colour is free text; no format is checked here.
     */
    public void setCor(String cor) {
        this.cor = cor;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    /**
     * Accepts any byte; nothing here limits the flag to 0 or 1.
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
