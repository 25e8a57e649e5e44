/*
 * Grid row for one access profile's permission on a dashboard view. Both toEntity overloads build
 * a DashboardViewPermissao that points to a DashboardView and a PerfilAcesso. Each of these
 * carries only a primary key, and the profile's key is the inherited row id.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.dashboard.permissaoacesso;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.DashboardView;
import com.dorrotec.sim3g.entity.api.model.DashboardViewPermissao;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class DashboardViewPerfilAcessoTO extends ASlickGridKey {

	private Long dashboardView;
	
	private String descricao;
	
	/**
	 * Display data only: neither sigla nor descricao is copied by toEntity.
	 */
	private String sigla;

	@Override
	public DashboardViewPermissao toEntity() {
		// Starting from a new permission means toEntity fills in only the view and the profile.
		return toEntity(new DashboardViewPermissao());
	}

	@Override
	public DashboardViewPermissao toEntity(IPrimaryKey lObject) {
		// Fails with ClassCastException for any IPrimaryKey that is not a DashboardViewPermissao;
		// the passed object is changed in place.
		final DashboardViewPermissao dashboardViewPermissao = (DashboardViewPermissao) lObject;
		final DashboardView dashboardView = new DashboardView();
		dashboardView.setPK(this.getDashboardView());
		final PerfilAcesso perfilAcesso = new PerfilAcesso();
		// The row's inherited id is the PerfilAcesso key.
		perfilAcesso.setPK(this.getId());
		dashboardViewPermissao.setDashboardView(dashboardView);
		dashboardViewPermissao.setPerfilAcesso(perfilAcesso);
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

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public String getSigla() {
		return sigla;
	}

	public void setSigla(final String sigla) {
		this.sigla = sigla;
	}
}
