package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class DashboardView implements IPrimaryKey, IOrdem {
	private static final long serialVersionUID = 1L;
	private long idDashboardView;
	private long ordem;
	/**
	 * numeroLinhas and numeroColunas are plain longs with no range check. They hold 0 until set.
	 */
	private long numeroLinhas;
	private long numeroColunas;
	private Dashboard dashboard;
	private String codigoERP;
	private long wsVersao;
	private String descricao;
	/**
	 * These are raw Lists, so the element type is not declared here and callers must cast what
	 * they read.
	 */
	private List dashboardViewIndicadorList;
	private List dashboardViewPermissaoList;
	/**
	 * Starts at 0 for new instances. The setter accepts any byte without checking it.
	 */
	private byte idnExibirFiltros = 0;

	public DashboardView() {
	}

	/**
	 * Delegates to getIdDashboardView, so overriding that getter also changes the key.
	 */
	public long getPK() {
		return this.getIdDashboardView();
	}

	public void setPK(final long value) {
		this.setIdDashboardView(value);
	}

	/**
	 * @return the idDashboardView
	 */
	public long getIdDashboardView() {
		return this.idDashboardView;
	}

	/**
	 * @param idDashboardView
	 *            the idDashboardView to set
	 */
	public void setIdDashboardView(final long idDashboardView) {
		this.idDashboardView = idDashboardView;
	}

	/**
	 * @return the numeroLinhas
	 */
	public long getNumeroLinhas() {
		return this.numeroLinhas;
	}

	/**
	 * @param numeroLinhas
	 *            the numeroLinhas to set
	 */
	public void setNumeroLinhas(final long numeroLinhas) {
		this.numeroLinhas = numeroLinhas;
	}

	/**
	 * @return the numeroColunas
	 */
	public long getNumeroColunas() {
		return this.numeroColunas;
	}

	/**
	 * @param numeroColunas
	 *            the numeroColunas to set
	 */
	public void setNumeroColunas(final long numeroColunas) {
		this.numeroColunas = numeroColunas;
	}

	/**
	 * @return the ordem
	 */
	@Override
	public long getOrdem() {
		return this.ordem;
	}

	/**
	 * @param ordem
	 *            the ordem to set
	 */
	public void setOrdem(final long ordem) {
		this.ordem = ordem;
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
	public void setDashboard(final Dashboard dashboard) {
		this.dashboard = dashboard;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * @return the descricao
	 */
	public String getDescricao() {
		return descricao;
	}

	/**
	 * @param descricao
	 *            the descricao to set
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * @return the dashboardViewIndicadorList
	 */
	@NotAudited
	public List<DashboardViewIndicador> getDashboardViewIndicadorList() {
		return dashboardViewIndicadorList;
	}

	/**
	 * @param dashboardViewIndicadorList
	 *            the dashboardViewIndicadorList to set
	 */
	public void setDashboardViewIndicadorList(List dashboardViewIndicadorList) {
		// Stores the reference passed in without copying it. Later changes to that list are seen
		// through this entity.
		this.dashboardViewIndicadorList = dashboardViewIndicadorList;
	}

	/**
	 * @return the dashboardViewPermissaoList
	 */
	@NotAudited
	public List<DashboardViewPermissao> getDashboardViewPermissaoList() {
		return dashboardViewPermissaoList;
	}

	/**
	 * @param dashboardViewPermissaoList
	 *            the dashboardViewPermissaoList to set
	 */
	public void setDashboardViewPermissaoList(List dashboardViewPermissaoList) {
		this.dashboardViewPermissaoList = dashboardViewPermissaoList;
	}

	public byte getIdnExibirFiltros() {
		return idnExibirFiltros;
	}

	public void setIdnExibirFiltros(byte idnExibirFiltros) {
		this.idnExibirFiltros = idnExibirFiltros;
	}

}
