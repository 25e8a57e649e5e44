/*
 * Links one Agenda to one Local, with an ERP code and a web service version, as an Envers-audited
 * bean. getPK and setPK delegate to the idAgendaLocalPromotora accessors, so generic key handling
 * and the named accessors share one field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.io.Serializable;

import org.hibernate.envers.Audited;

@Audited
public class AgendaLocalPromotora implements IPrimaryKey, Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Construtor padrao
	 */
	public AgendaLocalPromotora() {}
	
	/**
	 * The key is 0 until set, because the field is a primitive long.
	 */
	@Override
	public long getPK() {
		return this.getIdAgendaLocalPromotora();
	}
	
	@Override
	public void setPK(long pkValue) {
		this.setIdAgendaLocalPromotora(pkValue);
	}
	
	/** Identificador */
    private long idAgendaLocalPromotora;
	/** Mantém a agenda */
	private Agenda agenda;
	/** Mantém o local */
	private Local local;
    /** Mantém o codigoERP */
    private String codigoERP;
    /** Controle de versao do WebService */
    private long wsVersao;
	
    public long getIdAgendaLocalPromotora() {
        return idAgendaLocalPromotora;
    }

    public void setIdAgendaLocalPromotora(long idAgendaLocalPromotora) {
        this.idAgendaLocalPromotora = idAgendaLocalPromotora;
    }

    public Agenda getAgenda() {
        return agenda;
    }

    public void setAgenda(Agenda agenda) {
        this.agenda = agenda;
    }

    public Local getLocal() {
        return local;
    }

    /**
     * Stores the reference as given; null is accepted and not checked.
     */
    public void setLocal(Local local) {
        this.local = local;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    /**
     * No length or format check is applied to the ERP code.
     */
    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

	/**
	 * Reads as 0 until a version is set.
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
