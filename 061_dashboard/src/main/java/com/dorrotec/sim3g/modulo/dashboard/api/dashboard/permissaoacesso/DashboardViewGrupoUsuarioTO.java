/*
 * Grid row for one user group's permission on a dashboard view. toEntity turns the row into a
 * DashboardViewPermissao that links a new DashboardView and a new GrupoUsuario, each holding only
 * a primary key. The inherited row id is used as the group's key.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.dashboard.permissaoacesso;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.DashboardView;
import com.dorrotec.sim3g.entity.api.model.DashboardViewPermissao;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class DashboardViewGrupoUsuarioTO extends ASlickGridKey {

	/**
	 * Key of the dashboard view; toEntity sets it as the PK of the DashboardView it creates.
	 */
	private Long dashboardView;
	
	private String descricao;
	
	/**
	 * Not read by toEntity, so it never reaches the permission entity.
	 */
	private long numeroParticipantes;

	@Override
	public DashboardViewPermissao toEntity() {
		return toEntity(new DashboardViewPermissao());
	}

	@Override
	public DashboardViewPermissao toEntity(IPrimaryKey lObject) {
		// The argument must be a DashboardViewPermissao or the cast throws ClassCastException;
		// that same object is filled and returned.
		final DashboardViewPermissao dashboardViewPermissao = (DashboardViewPermissao) lObject;
		final DashboardView dashboardView = new DashboardView();
		dashboardView.setPK(this.getDashboardView());
		final GrupoUsuario grupo = new GrupoUsuario();
		// The inherited row id becomes the group's PK.
		grupo.setPK(this.getId());
		dashboardViewPermissao.setDashboardView(dashboardView);
		dashboardViewPermissao.setGrupoUsuario(grupo);
		return dashboardViewPermissao;
	}

	public Long getDashboardView() {
		return dashboardView;
	}

	public void setDashboardView(final Long dashboardView) {
		this.dashboardView = dashboardView;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public long getNumeroParticipantes() {
		return numeroParticipantes;
	}

	public void setNumeroParticipantes(final long numeroParticipantes) {
		this.numeroParticipantes = numeroParticipantes;
	}
}
