package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Grants access to a DashboardView. It can reference a GrupoUsuario, a Usuario and a PerfilAcesso
 * at the same time. This class does not require any of them to be set, and it does not stop
 * several from being set together.
 */
@Audited
public class DashboardViewPermissao implements IPrimaryKey {
	private static final long serialVersionUID = 1L;
	private long idDashboardViewPermissao;
	private DashboardView dashboardView;
	private GrupoUsuario grupoUsuario;
	private Usuario usuario;
	private PerfilAcesso perfilAcesso;
	private String codigoERP;
	private long wsVersao;

	public DashboardViewPermissao() {
	}

	/**
	 * @return the idDashboardViewPermissao
	 */
	public long getIdDashboardViewPermissao() {
		return this.idDashboardViewPermissao;
	}

	/**
	 * @param idDashboardViewPermissao
	 *            the idDashboardViewPermissao to set
	 */
	public void setIdDashboardViewPermissao(long idDashboardViewPermissao) {
		this.idDashboardViewPermissao = idDashboardViewPermissao;
	}

	/**
	 * @return the dashboardView
	 */
	public DashboardView getDashboardView() {
		return dashboardView;
	}

	/**
	 * @param dashboardView
	 *            the dashboardView to set
	 */
	public void setDashboardView(DashboardView dashboardView) {
		this.dashboardView = dashboardView;
	}

	/**
	 * @return the grupoUsuario
	 */
	public GrupoUsuario getGrupoUsuario() {
		return grupoUsuario;
	}

	/**
	 * @param grupoUsuario
	 *            the grupoUsuario to set
	 */
	public void setGrupoUsuario(GrupoUsuario grupoUsuario) {
		this.grupoUsuario = grupoUsuario;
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

	/**
	 * Delegates to getIdDashboardViewPermissao, so both return the same field.
	 */
	@Override
	public long getPK() {
		return this.getIdDashboardViewPermissao();
	}

	@Override
	public void setPK(long value) {
		this.setIdDashboardViewPermissao(value);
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
