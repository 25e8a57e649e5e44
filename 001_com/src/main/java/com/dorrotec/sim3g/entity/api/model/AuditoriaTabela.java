/*
 * Holds per-entity settings: an entidade name, an idnAuditar byte and a manterHistorico number,
 * plus codigoERP and wsVersao; the class itself is Envers-audited. getPK and setPK delegate to the
 * idAuditoriaTabela accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class AuditoriaTabela implements IPrimaryKey{
	
	private static final long serialVersionUID = 1L;
	private long idAuditoriaTabela;

	private String entidade;
	
	/**
	 * Primitive byte that defaults to 0 when not set; the setter accepts any byte.
	 */
	private byte idnAuditar;
	
	/**
	 * Null until setManterHistorico runs, because an object field has no default value, so callers
	 * must allow for null when they read it.
	 */
	private BigDecimal manterHistorico;
	
	private String codigoERP;
	private long wsVersao;

	public String getEntidade() {
		return entidade;
	}
	public void setEntidade(String entidade) {
		this.entidade = entidade;
	}
	public byte getIdnAuditar() {
		return idnAuditar;
	}
	public void setIdnAuditar(byte idnAuditar) {
		this.idnAuditar = idnAuditar;
	}
	public void setManterHistorico(BigDecimal manterHistorico){
		this.manterHistorico = manterHistorico;
	}

	public long getIdAuditoriaTabela() {
		return idAuditoriaTabela;
	}
	public void setIdAuditoriaTabela(long idAuditoriaTabela) {
		this.idAuditoriaTabela = idAuditoriaTabela;
	}
	
	public BigDecimal getManterHistorico() {
		return manterHistorico;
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

	public long getPK() {
		return getIdAuditoriaTabela();
	}

	public void setPK(long pkValue) {
		setIdAuditoriaTabela(pkValue);
	}
}
