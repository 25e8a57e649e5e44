/*
 * Ties an Agenda to a record elsewhere through a numeric id and an origin code, with an ERP code
 * and a web service version. getPK and setPK delegate to the idAgendaVinculo accessors, and Envers
 * audits changes.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class AgendaVinculo implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Returns the same value as getIdAgendaVinculo; it is 0 until set.
	 */
	@Override
	public long getPK() {
		return this.getIdAgendaVinculo();
	}
	
	@Override
	public void setPK(long pkValue) {
		this.setIdAgendaVinculo(pkValue);
	}
	
	/** Identificador */
    private long idAgendaVinculo;
    /** Mantem o idOrigem */
	private long idOrigem;
	/** Mantem a sigla da origem */
	private String sglOrigem;
    /** Mantem a agenda */
	private Agenda agenda;
    /** Mantem o codigoERP */
    private String codigoERP;
    /** Controle de versao do WebService */
    private long wsVersao;
	
    public long getIdAgendaVinculo() {
        return idAgendaVinculo;
    }

    public void setIdAgendaVinculo(long idAgendaVinculo) {
        this.idAgendaVinculo = idAgendaVinculo;
    }

    public long getIdOrigem() {
        return idOrigem;
    }

    /**
     * Holds only a number, not an object reference, so nothing in this class checks that the named
     * record exists.
     */
    public void setIdOrigem(long idOrigem) {
        this.idOrigem = idOrigem;
    }

    public String getSglOrigem() {
        return sglOrigem;
    }

    /**
     * Free text; no list of allowed origin codes is checked here.
     */
    public void setSglOrigem(String sglOrigem) {
        this.sglOrigem = sglOrigem;
    }

    public Agenda getAgenda() {
        return agenda;
    }

    public void setAgenda(Agenda agenda) {
        this.agenda = agenda;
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
