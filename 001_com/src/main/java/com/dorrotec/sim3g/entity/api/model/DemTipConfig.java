package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

@Deprecated
public class DemTipConfig implements IPrimaryKey {
	private static final long serialVersionUID = 1L;
	private long idDemTipConfig;
	private DemandaTipo demandaTipo;
	private Cultura cultura;
	/**
	 * 0 until set, and the setter accepts any byte.
	 */
	private byte idnAtivo;
	private String codigoERP;
	private long wsVersao;

	public DemTipConfig() {
	}

	/**
	 * @return the idDemTipConfig
	 */
	public long getIdDemTipConfig() {
		return this.idDemTipConfig;
	}

	/**
	 * @param idDemTipConfig
	 *            the idDemTipConfig to set
	 */
	public void setIdDemTipConfig(long idDemTipConfig) {
		this.idDemTipConfig = idDemTipConfig;
	}

	/**
	 * @return the demandaTipo
	 */
	public DemandaTipo getDemandaTipo() {
		return demandaTipo;
	}

	/**
	 * @param demandaTipo
	 *            the demandaTipo to set
	 */
	public void setDemandaTipo(DemandaTipo demandaTipo) {
		this.demandaTipo = demandaTipo;
	}

	/**
	 * @return the cultura
	 */
	public Cultura getCultura() {
		return cultura;
	}

	/**
	 * @param cultura
	 *            the cultura to set
	 */
	public void setCultura(Cultura cultura) {
		this.cultura = cultura;
	}

	/**
	 * @return the idnAtivo
	 */
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	/**
	 * @param idnAtivo
	 *            the idnAtivo to set
	 */
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	/**
	 * @return the codigoERP
	 */
	public String getCodigoERP() {
		return codigoERP;
	}

	/**
	 * @param codigoERP
	 *            the codigoERP to set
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
	 * @param wsVersao
	 *            the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * Delegates to getIdDemTipConfig, so the key and the id always agree.
	 */
	@Override
	public long getPK() {
		return this.getIdDemTipConfig();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdDemTipConfig(pkValue);
	}
}
