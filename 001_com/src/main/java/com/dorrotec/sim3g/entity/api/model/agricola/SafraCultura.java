package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Audited link pairing one Safra with one Cultura. Nothing here prevents two instances from naming
 * the same pair, and either reference may be null.
 */
@SuppressWarnings("serial")
@Audited
public class SafraCultura implements IPrimaryKey {

	/** Serial Version UID */
	private static final long serialVersionUID = 1L;

	/** Identificação. */
	private long idSafraCultura;

	/** Referencia SAFRA. */
	private Safra safra;

	/** Referencia CULTURA. */
	private Cultura cultura;

	/** CodigoERP */
	private String codigoERP;

	/** Versão do registro. */
	private long wsVersao;

	/** Construtor padrão. */
	public SafraCultura() {
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @return long
	 * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
	 */
	public long getPK() {
		// getPK and getIdSafraCultura return the same field, so setPK and setIdSafraCultura are
		// interchangeable.
		return getIdSafraCultura();
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @param pkValue
	 *            long
	 * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
	 */
	public void setPK(long pkValue) {
		this.setIdSafraCultura(pkValue);
	}

	/**
	 * Identificação.
	 * 
	 * @return long
	 */
	public long getIdSafraCultura() {
		return idSafraCultura;
	}

	/**
	 * Identificação.
	 * 
	 * @param idSafraCultura
	 *            long
	 */
	public void setIdSafraCultura(long idSafraCultura) {
		this.idSafraCultura = idSafraCultura;
	}

	public Safra getSafra() {
		return safra;
	}

	public void setSafra(Safra safra) {
		this.safra = safra;
	}

	public Cultura getCultura() {
		return cultura;
	}

	public void setCultura(Cultura cultura) {
		this.cultura = cultura;
	}

	/**
	 * CodigoERP do registro.
	 * 
	 * @return String
	 */
	public String getCodigoERP() {
		return codigoERP;
	}

	/**
	 * CodigoERP do registro.
	 * 
	 * @param codigoERP
	 *            String
	 */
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
