package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Holds a filter payload for one DashboardViewIndicador and Usuario, stored as raw bytes rather
 * than as text.
 */
@Audited
public class DashboardViewFiltroDado implements IPrimaryKey {
	private static final long serialVersionUID = 1L;
	private long idDashboardViewFiltroDado;
	private DashboardViewIndicador dashboardViewIndicador;
	private String codigoERP;
	/**
	 * No character encoding is applied in this class, so whoever writes these bytes and whoever
	 * reads them must agree on one.
	 */
	private byte[] filtroJson;
	private long wsVersao;
	private Usuario usuario;
	/**
	 * Starts at 0 for new instances and accepts any byte.
	 */
	private byte idnFiltroVisao = 0;

	public DashboardViewFiltroDado() {
	}

	/**
	 * Delegates to the id getter, so the key and idDashboardViewFiltroDado are always the same
	 * value.
	 */
	public long getPK() {
		return this.getIdDashboardViewFiltroDado();
	}

	public void setPK(final long value) {
		this.setIdDashboardViewFiltroDado(value);
	}

	/**
	 * @return the idDashboardViewFiltroDado
	 */
	public long getIdDashboardViewFiltroDado() {
		return this.idDashboardViewFiltroDado;
	}

	/**
	 * @param idDashboardViewFiltroDado
	 *            the idDashboardViewFiltroDado to set
	 */
	public void setIdDashboardViewFiltroDado(
			final long idDashboardViewFiltroDado) {
		this.idDashboardViewFiltroDado = idDashboardViewFiltroDado;
	}

	/**
	 * @return the filtroJson
	 */
	public byte[] getFiltroJson() {
		// Returns the stored array itself, not a copy. Changing its contents changes this entity's
		// state.
		return filtroJson;
	}

	/**
	 * @param filtroJson
	 *            the filtroJson to set
	 */
	public void setFiltroJson(final byte[] filtroJson) {
		this.filtroJson = filtroJson;
	}

	public DashboardViewIndicador getDashboardViewIndicador() {
		return dashboardViewIndicador;
	}

	public void setDashboardViewIndicador(
			DashboardViewIndicador dashboardViewIndicador) {
		this.dashboardViewIndicador = dashboardViewIndicador;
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
	public void setCodigoERP(final String codigoERP) {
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
	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * @return the usuario
	 */
	public Usuario getUsuario() {
		return usuario;
	}

	/**
	 * @param usuario
	 *            the usuario to set
	 */
	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public byte getIdnFiltroVisao() {
		return idnFiltroVisao;
	}

	public void setIdnFiltroVisao(byte idnFiltroVisao) {
		this.idnFiltroVisao = idnFiltroVisao;
	}

}
