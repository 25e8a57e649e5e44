/*
 * Represents a link between an access profile and a dashboard as a grid row key, and turns itself
 * into a DashboardTelaInicial entity. Identity rests on idEntidade alone: equals and hashCode use
 * only that field, so two rows with the same profile id but different dashboards are equal.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Dashboard;
import com.dorrotec.sim3g.entity.api.model.DashboardTelaInicial;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class TelaInicialTO extends ASlickGridKey
	implements Comparable<TelaInicialTO> {

	private long idDashboard;
	private long idEntidade;
	private String descricao;
	private String sglPerfilAcesso; 

	public long getIdDashboard() {
		return idDashboard;
	}
	public void setIdDashboard(long id) {
		this.idDashboard = id;
	}
	public long getIdEntidade() {
		return idEntidade;
	}
	public void setIdEntidade(long id) {
		this.idEntidade = id;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String grupoEconomico) {
		this.descricao = grupoEconomico;
	}
	public String getSglPerfilAcesso() {
		return sglPerfilAcesso;
	}
	public void setSglPerfilAcesso(String sglGrupoEntidade) {
		this.sglPerfilAcesso = sglGrupoEntidade;
	}
	@Override
	public int compareTo(TelaInicialTO o) {
		// Every pair compares as equal, so a stable sort leaves the order unchanged.
		return 0;
	}
	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new DashboardTelaInicial());
	}
	/**
	 * The entity must be a DashboardTelaInicial or the cast throws ClassCastException. The profile
	 * and dashboard are new objects carrying only their PKs, and descricao and sglPerfilAcesso are
	 * not copied.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		final DashboardTelaInicial dti = (DashboardTelaInicial)entity;
		final PerfilAcesso pa = new PerfilAcesso();
		pa.setPK(idEntidade);
		final Dashboard d = new Dashboard();
		d.setPK(idDashboard);
		dti.setPerfilAcesso(pa);
		dti.setDashboard(d);
		return dti;
	}
	@Override
	public boolean equals(Object o) {
		if(o instanceof TelaInicialTO) {
			final TelaInicialTO to = (TelaInicialTO) o;
			if(to.getIdEntidade() == this.getIdEntidade()) {
				return true;
			}
		}
		return false;
	}
	@Override
	public int hashCode() {
		// The long id is narrowed to int, keeping its low 32 bits; an id of 5 hashes to 5.
		return (int)this.getIdEntidade();
	}

}
