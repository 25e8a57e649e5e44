/*
 * Links one Visita to one Campo and keeps a string valor for that pair, with codigoERP and
 * wsVersao as extra plain fields. getPK and setPK forward to the idVisitaCMPD accessors, and
 * Hibernate Envers audits the class.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class VisitaCMPD implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	private long idVisitaCMPD;
	private Visita visita;
	private Campo campo;
	private String codigoERP;
	private long wsVersao;
	private String valor;
	
	public long getPK() {
		return getIdVisitaCMPD();
	}

	public void setPK(long pkValue) {
		setIdVisitaCMPD(pkValue);
	}
	
	public long getIdVisitaCMPD() {
		return this.idVisitaCMPD;
	}

	public void setIdVisitaCMPD(long idVisitaCMPD) {
		this.idVisitaCMPD = idVisitaCMPD;
	}
	
	public Visita getVisita() {
		return this.visita;
	}

	public void setVisita(Visita visita) {
		this.visita = visita;
	}
	
	public Campo getCampo() {
		return this.campo;
	}

	public void setCampo(Campo campo) {
		this.campo = campo;
	}
	
    public String getValor() {
	    return this.valor;
    }
	
	/**
	 * valor is kept as a String whatever data it carries, and no parsing or check happens here.
	 */
	public void setValor(String valor) {
	    this.valor = valor;
    }

	public String getCodigoERP() {
		return this.codigoERP;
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
