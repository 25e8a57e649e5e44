/*
 * Grid row for one user's permission on a dashboard view. toEntity produces a
 * DashboardViewPermissao that references a DashboardView and a Usuario. Both are new objects that
 * hold nothing but keys, and the row id is used as the user's key.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.dashboard.permissaoacesso;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.DashboardView;
import com.dorrotec.sim3g.entity.api.model.DashboardViewPermissao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class DashboardViewUsuarioTO extends ASlickGridKey {

	private Long dashboardView;
	
	/**
	 * nome and login are shown in the grid but not written by toEntity.
	 */
	private String nome;
	
	private String login;

	@Override
	public DashboardViewPermissao toEntity() {
		return toEntity(new DashboardViewPermissao());
	}

	@Override
	public DashboardViewPermissao toEntity(IPrimaryKey lObject) {
		// Requires a DashboardViewPermissao, otherwise the cast throws; the same instance is
		// returned after its view and user are set.
		final DashboardViewPermissao dashboardViewPermissao = (DashboardViewPermissao) lObject;
		final DashboardView dashboardView = new DashboardView();
		dashboardView.setPK(this.getDashboardView());
		final Usuario usuario = new Usuario();
		// The inherited row id serves as the Usuario PK.
		usuario.setPK(this.getId());
		dashboardViewPermissao.setDashboardView(dashboardView);
		dashboardViewPermissao.setUsuario(usuario);
		return dashboardViewPermissao;
	}

	public Long getDashboardView() {
		return dashboardView;
	}

	public void setDashboardView(final Long dashboardView) {
		this.dashboardView = dashboardView;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}
}
