/*
 * Holds one record that pairs a Dashboard with a PerfilAcesso under a numeric id, plus a codigoERP
 * string and a wsVersao number, and @Audited makes Hibernate Envers keep revisions of its
 * persisted fields. getPK and setPK work on the same field as the named id accessors, so generic
 * key code and field-specific code always see one value.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class DashboardTelaInicial implements IPrimaryKey {
	private static final long serialVersionUID = 1L;
	/**
	 * Starts at 0 until a key is assigned through setPK or setIdDashboardTelaInicial.
	 */
	private long idDashboardTelaInicial;
	private Dashboard dashboard;
	private PerfilAcesso perfilAcesso;
	private String codigoERP;
	private long wsVersao;

	/**
	 * Leaves both references null and both longs at 0, so callers must fill the fields through the
	 * setters.
	 */
	public DashboardTelaInicial() {
	}

	/**
	 * @return the idDashboardTelaInicial
	 */
	public long getIdDashboardTelaInicial() {
		return this.idDashboardTelaInicial;
	}

	/**
	 * @param idDashboardTelaInicial
	 *            the idDashboardTelaInicial to set
	 */
	public void setIdDashboardTelaInicial(long idDashboardTelaInicial) {
		this.idDashboardTelaInicial = idDashboardTelaInicial;
	}

	/**
	 * @return the dashboard
	 */
	public Dashboard getDashboard() {
		return dashboard;
	}

	/**
	 * @param dashboard
	 *            the dashboard to set
	 */
	public void setDashboard(Dashboard dashboard) {
		this.dashboard = dashboard;
	}

	/**
	 * @return the perfilAcesso
	 */
	public PerfilAcesso getPerfilAcesso() {
		return perfilAcesso;
	}

	/**
	 * @param perfilAcesso
	 *            the perfilAcesso to set
	 */
	public void setPerfilAcesso(PerfilAcesso perfilAcesso) {
		this.perfilAcesso = perfilAcesso;
	}

	@Override
	public long getPK() {
		return this.idDashboardTelaInicial;
	}

	@Override
	public void setPK(long pkValue) {
		this.idDashboardTelaInicial = pkValue;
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

}
