/*
 * Links an AgendaRecorrencia to one diaSemana string, with a codigoERP and wsVersao, as an
 * Envers-audited bean. getPK and setPK delegate to the idDiaSemanaRecorrencia accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.io.Serializable;

import org.hibernate.envers.Audited;

@Audited()
public class DiaSemanaRecorrencia implements IPrimaryKey, Serializable {

	/**
	 * This class names Serializable directly, and the fixed serialVersionUID of 1 keeps instances
	 * serialized earlier readable after compatible edits to the class.
	 */
	private static final long serialVersionUID = 1L;
	private long idDiaSemanaRecorrencia;
	private AgendaRecorrencia agendaRecorrencia;
	/**
	 * A String here, so the stored form of the day is whatever text callers pass; it is null until
	 * set.
	 */
	private String diaSemana;
	private String codigoERP;
	private long wsVersao;
	
	public long getPK() {
		return this.getIdDiaSemanaRecorrencia();
	}
	public void setPK(long pkValue) {
		this.setIdDiaSemanaRecorrencia(pkValue);
	}
	public long getIdDiaSemanaRecorrencia() 
	{
		return idDiaSemanaRecorrencia;
	}
	public void setIdDiaSemanaRecorrencia(long idDiaSemanaRecorrencia) {
		this.idDiaSemanaRecorrencia = idDiaSemanaRecorrencia;
	}
	public AgendaRecorrencia getAgendaRecorrencia() {
		return agendaRecorrencia;
	}
	public void setAgendaRecorrencia(AgendaRecorrencia agendaRecorrencia) {
		this.agendaRecorrencia = agendaRecorrencia;
	}
	public String getDiaSemana() {
		return diaSemana;
	}
	public void setDiaSemana(String diaSemana) 
	{
		this.diaSemana = diaSemana;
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
