/*
 * Links one Agenda to one Parceiro, with an ERP code and a web service version, as a plain
 * Envers-audited bean. Its getPK and setPK delegate to the idAgendaParceiro accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.io.Serializable;

import org.hibernate.envers.Audited;

@Audited
public class AgendaParceiro implements IPrimaryKey, Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Both key paths read and write idAgendaParceiro, which is 0 until assigned.
	 */
	@Override
	public long getPK() {
		return this.getIdAgendaParceiro();
	}
	
	@Override
	public void setPK(long pkValue) {
		this.setIdAgendaParceiro(pkValue);
	}
	
	/** Identificador */
    private long idAgendaParceiro;
	/** Mantem a agenda */
	private Agenda agenda;
	/** Mantem o parceiro */
	private Parceiro parceiro;
    /** Mantem o codigoERP */
    private String codigoERP;
    /** Controle de versao do WebService */
    private long wsVersao;
	
    public long getIdAgendaParceiro() {
        return idAgendaParceiro;
    }

    public void setIdAgendaParceiro(long idAgendaParceiro) {
        this.idAgendaParceiro = idAgendaParceiro;
    }

    public Agenda getAgenda() {
        return agenda;
    }

    public void setAgenda(Agenda agenda) {
        this.agenda = agenda;
    }

    public Parceiro getParceiro() {
        return parceiro;
    }

    /**
     * Stores the given reference without a null check.
     */
    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

	/**
	 * This is a primitive long, so an unset version reads as 0, not null.
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
