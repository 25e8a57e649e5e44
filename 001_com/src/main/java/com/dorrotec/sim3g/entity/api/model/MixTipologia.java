/*
 * Holds one audited link between a Mix and a Tipologia, keyed by idMixTipologia and carrying
 * codigoERP and wsVersao. @Audited makes Hibernate Envers keep a revision of each persisted
 * change. getPK and setPK delegate to the idMixTipologia accessors, so the key has a single
 * backing field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class MixTipologia implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idMixTipologia;

	private Mix mix;

	/**
	 * Null until setTipologia is called. The setter keeps the reference as passed and does not
	 * check it against mix.
	 */
	private Tipologia tipologia;
	
	private String codigoERP;
	
	/**
	 * Primitive long, so it is 0 on a new instance.
	 */
	private long wsVersao;

	/**
	 * @return idMixTipologia
	 */
	public long getIdMixTipologia() {
		return this.idMixTipologia;
	}

	/**
	 * @param idMixTipologia
	 */
	public void setIdMixTipologia(final long idMixTipologia) {
		this.idMixTipologia = idMixTipologia;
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
	 * @return tipologia
	 */
	public Tipologia getTipologia() {
		return this.tipologia;
	}

	/**
	 * @param tipologia
	 */
	public void setTipologia(final Tipologia tipologia) {
		this.tipologia = tipologia;
	}

	/**
	 * @return codigoERP
	 */
	public String getCodigoERP() {
		return this.codigoERP;
	}

	/**
	 * @param codigoERP
	 */
	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * @return wsVersao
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

	@Override
	public long getPK() {
		return this.getIdMixTipologia();
	}

	@Override
	public void setPK(final long pkValue) {
		this.setIdMixTipologia(pkValue);
	}

}
