/*
 * Holds one crop stage as an Envers-audited bean that belongs to a Cultura and may point to the
 * Estagio that follows it, so a crop's stages can be chained in order. The key lives in idEstagio
 * and is reached through getPK/setPK or its own accessors. The nested SglEstagio class defines
 * four two-letter stage codes for sglEstagio.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class Estagio implements IPrimaryKey, IIdnAtivo, IDescricao {

	private static final long serialVersionUID = 1L;
	
	private long idEstagio;
	/**
	 * Starts at 1, so a newly built stage is active by default.
	 */
	private byte idnAtivo=1;
	private String descricao;
	/**
	 * Stored as given, with no range check, so zero or negative day counts are accepted.
	 */
	private long numeroDiasEstagio;
	private String sglEstagio;
	private Cultura cultura;
	private String codigoERP;
	/**
	 * A reference to another Estagio of the same type; null means no following stage is set. The
	 * setter does not check for a stage that points to itself or for a loop, so code that follows
	 * getEstagioPosterior repeatedly must stop on its own.
	 */
	private Estagio estagioPosterior;
	
	private long wsVersao;
	
	
	@Override
	public long getPK() {
		return this.getIdEstagio();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdEstagio(pkValue);
	}

	public long getIdEstagio() {
		return idEstagio;
	}
	public void setIdEstagio(long idEstagio) {
		this.idEstagio = idEstagio;
	}
	@Override
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public long getNumeroDiasEstagio() {
		return numeroDiasEstagio;
	}
	public void setNumeroDiasEstagio(long numeroDiasEstagio) {
		this.numeroDiasEstagio = numeroDiasEstagio;
	}
	
	public String getSglEstagio() {
	    return sglEstagio;
	}

	public void setSglEstagio(String sglEstagio) {
	    this.sglEstagio = sglEstagio;
	}

	public Cultura getCultura() {
		return cultura;
	}
	public void setCultura(Cultura cultura) {
		this.cultura = cultura;
	}
	public String getCodigoERP() {
		return codigoERP;
	}
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	public Estagio getEstagioPosterior() {
		return estagioPosterior;
	}
	public void setEstagioPosterior(Estagio estagioPosterior) {
		this.estagioPosterior = estagioPosterior;
	}
	
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
	
	/**
	 * Holds compile-time String constants, so Estagio.SglEstagio.PRODUCAO can be read without an
	 * instance. setSglEstagio does not check its argument against them.
	 */
	public class SglEstagio {
		
		public static final String FORMACAO = "EF";
		public static final String ERRADICACAO = "EA";
		public static final String PRODUCAO = "EP";
		public static final String RENOVACAO = "ER";
		
	}

}
