package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Audited by Envers, so a change to any of these fields is also recorded as a revision.
 */
@Audited
public class LocalRegiao implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	/**
	 * Defaults to 0 until a key is assigned through setPK or setIdLocalRegiao.
	 */
	private long idLocalRegiao;
    private Local local;
    private Regiao regiao;
    /**
     * Independent of local. Both hold Local references, and nothing here keeps them distinct or
     * consistent.
     */
    private Local localFilial;
    private String codigoERP;
    private long wsVersao;
    
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
	 */
	@Override
	public long getPK() {
		// getPK and getIdLocalRegiao expose the same field, so setPK and setIdLocalRegiao are
		// interchangeable.
		return idLocalRegiao;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
	 */
	@Override
	public void setPK(long pkValue) {
		idLocalRegiao = pkValue;
	}
	
	/**
	 * @return the idLocalRegiao
	 */
	public long getIdLocalRegiao() {
		return idLocalRegiao;
	}
	
	/**
	 * @param idLocalRegiao the idLocalRegiao to set
	 */
	public void setIdLocalRegiao(long idLocalRegiao) {
		this.idLocalRegiao = idLocalRegiao;
	}

	/**
	 * @return the local
	 */
	public Local getLocal() {
		return local;
	}

	/**
	 * @param local the local to set
	 */
	public void setLocal(Local local) {
		this.local = local;
	}

	/**
	 * @return the localFilial
	 */
	public Local getLocalFilial() {
		return localFilial;
	}

	/**
	 * @param localFilial the localFilial to set
	 */
	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	/**
	 * @return the regiao
	 */
	public Regiao getRegiao() {
		return regiao;
	}

	/**
	 * @param regiao the regiao to set
	 */
	public void setRegiao(Regiao regiao) {
		this.regiao = regiao;
	}

	/**
	 * @return the codigoERP
	 */
	public String getCodigoERP() {
		return codigoERP;
	}

	/**
	 * @param codigoERP the codigoERP to set
	 */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * @return the wsVersao
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * @param wsVersao the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
