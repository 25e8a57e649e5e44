/*
 * Holds one record linking a DemandaTipo to a Cultura under a numeric id, with codigoERP and
 * wsVersao alongside. It is marked @Deprecated, so the compiler warns code that uses it, and
 * @Audited, so Envers keeps its revisions. getPK and setPK delegate to the idDemTipCultura
 * accessors, so they share one stored key.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

import org.hibernate.envers.Audited;

@Deprecated
@Audited
public class DemTipCultura implements IPrimaryKey {
	private static final long serialVersionUID = 1L;
	/**
	 * Stays 0 until set, and both setPK and setIdDemTipCultura write here.
	 */
	private long idDemTipCultura;
	private DemandaTipo demandaTipo;
	private Cultura cultura;
	private String codigoERP;
	private long wsVersao;

	/**
	 * Leaves both references null, and the setters accept null without any check.
	 */
	public DemTipCultura() {
	}

	/**
	 * @return the idDemTipCultura
	 */
	public long getIdDemTipCultura() {
		return this.idDemTipCultura;
	}

	/**
	 * @param idDemTipCultura
	 *            the idDemTipCultura to set
	 */
	public void setIdDemTipCultura(long idDemTipCultura) {
		this.idDemTipCultura = idDemTipCultura;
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

	@Override
	public long getPK() {
		return this.getIdDemTipCultura();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdDemTipCultura(pkValue);
	}
}
