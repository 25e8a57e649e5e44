/*
 * A persistable, Envers-audited bean that pairs a nomeEntidade string with a quantidadeArgumentos
 * value under a numeric identity. It has no version field and no logic beyond plain accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class WsConfigArgsIn implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idWsConfigArgsIn;

	private String nomeEntidade;

	/**
	 * A BigDecimal, so it is null until set and may hold a fractional or negative value; nothing
	 * here requires a whole, non-negative count.
	 */
	private BigDecimal quantidadeArgumentos;

	public String getNomeEntidade() {
		return this.nomeEntidade;
	}

	public void setNomeEntidade(String nomeEntidade) {
		this.nomeEntidade = nomeEntidade;
	}

	public BigDecimal getQuantidadeArgumentos() {
		return this.quantidadeArgumentos;
	}

	public void setQuantidadeArgumentos(BigDecimal quantidadeArgumentos) {
		this.quantidadeArgumentos = quantidadeArgumentos;
	}

	public long getIdWsConfigArgsIn() {
		return idWsConfigArgsIn;
	}

	public void setIdWsConfigArgsIn(long idWsConfigArgsIn) {
		this.idWsConfigArgsIn = idWsConfigArgsIn;
	}

	/**
	 * The key methods go through getIdWsConfigArgsIn and setIdWsConfigArgsIn rather than the
	 * field.
	 */
	@Override
	public long getPK() {
		return this.getIdWsConfigArgsIn();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdWsConfigArgsIn(pkValue);
	}
	

}
