/*
 * Holds one audited row that links a Mix to a Local and a Parceiro, with its own numeric key, a
 * codigoERP string and a wsVersao counter. Because of @Audited, Hibernate Envers records a
 * revision of its state on each persisted change. The key can be reached two ways: getPK and setPK
 * delegate to getIdMixLocal and setIdMixLocal, so both pairs read and write the one idMixLocal
 * field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class MixLocal implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private String codigoERP;
	/**
	 * Primitive long, so it is 0 on a new instance until setIdMixLocal or setPK assigns it.
	 */
	private long idMixLocal;
	private Local local;
	private Mix mix;
	private Parceiro parceiro;
	private long wsVersao;

	@Override
	public long getPK() {
		return this.getIdMixLocal();
	}

	@Override
	public void setPK(final long pkValue) {
		this.setIdMixLocal(pkValue);
	}

	public long getIdMixLocal() {
		return this.idMixLocal;
	}

	public void setIdMixLocal(final long idMixLocal) {
		this.idMixLocal = idMixLocal;
	}

	public Local getLocal() {
		return this.local;
	}

	public Parceiro getParceiro() {
		return this.parceiro;
	}

	public void setParceiro(final Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public void setLocal(final Local local) {
		this.local = local;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * @return mix
	 */
	public Mix getMix() {
		return this.mix;
	}

	/**
	 * @param mix
	 */
	public void setMix(final Mix mix) {
		this.mix = mix;
	}

	/**
	 * @return long
	 */
	public long getWsVersao() {
		return this.wsVersao;
	}

	/**
	 * @param wsVersao
	 */
	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
