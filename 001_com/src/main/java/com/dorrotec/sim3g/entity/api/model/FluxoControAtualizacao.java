/*
 * Envers-audited entity that records one update entry for a FluxoControle: the date, a time held
 * as text, an observation and the Usuario, plus codigoERP and wsVersao. The accessors only store
 * and return fields, and getPK and setPK forward to the id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class FluxoControAtualizacao implements IPrimaryKey {
	private static final long serialVersionUID = 1L;
	private long idFluxoControAtualizacao;
	/**
	 * Date and time are separate fields: hora is a plain String with no format check, and a
	 * java.util.Date always carries its own time part, which nothing reconciles with hora.
	 */
	private Date data;
	private String hora;
	private String observacao;
	/**
	 * Setting this back reference does not add the entry to that control's
	 * fluxoControAtualizacaoList; the two sides are set separately.
	 */
	private FluxoControle fluxoControle;
	private Usuario usuario;
	private String codigoERP;
	private long wsVersao;

	public long getIdFluxoControAtualizacao() {
		return this.idFluxoControAtualizacao;
	}

	public void setIdFluxoControAtualizacao(long value) {
		this.idFluxoControAtualizacao = value;
	}
	
	public Date getData() {
		return this.data;
	}

	public void setData(Date value) {
		this.data = value;
	}
	
	public String getHora() {
		return this.hora;
	}

	public void setHora(String value) {
		this.hora = value;
	}

	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String value) {
		this.observacao = value;
	}

	public FluxoControle getFluxoControle() {
		return this.fluxoControle;
	}

	public void setFluxoControle(FluxoControle value) {
		this.fluxoControle = value;
	}
		
	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario value) {
		this.usuario = value;
	}
	
	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String value){
		this.codigoERP = value;
	}
	
	public long getPK() { 
		return this.getIdFluxoControAtualizacao();
	}

	public void setPK(long pkValue) {
		this.setIdFluxoControAtualizacao(pkValue);
	}
	
	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long value) {
		this.wsVersao = value;
	}
		
}
