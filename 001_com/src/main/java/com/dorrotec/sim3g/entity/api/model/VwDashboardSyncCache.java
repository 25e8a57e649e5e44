/*
 * Audited row holder that pairs one DashboardViewIndicador with a string payload dadosIndicador
 * and a long ordem. Instances are built with the empty constructor and filled through setters, and
 * getPK and setPK forward to the idVwDashboardSyncCache accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class VwDashboardSyncCache implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	private long idVwDashboardSyncCache;
	private DashboardViewIndicador dashboardViewIndicador;
	private String dadosIndicador;
	/**
	 * No initializer, so ordem reads 0 until setOrdem runs.
	 */
	private long ordem;
	
	/**
	 * Public no-argument constructor that assigns nothing, so every field starts at null or 0.
	 */
	public VwDashboardSyncCache() {
	}

	@Override
	public long getPK() {
		return getIdVwDashboardSyncCache();
	}

	@Override
	public void setPK(long id) {
		setIdVwDashboardSyncCache(id);
	}
	
	public long getIdVwDashboardSyncCache() {
		return idVwDashboardSyncCache;
	}

	public void setIdVwDashboardSyncCache(long idVwDashboardSyncCache) {
		this.idVwDashboardSyncCache = idVwDashboardSyncCache;
	}

	public DashboardViewIndicador getDashboardViewIndicador() {
		return dashboardViewIndicador;
	}

	public void setDashboardViewIndicador(DashboardViewIndicador dashboardViewIndicador) {
		this.dashboardViewIndicador = dashboardViewIndicador;
	}

	public String getDadosIndicador() {
		return dadosIndicador;
	}

	public void setDadosIndicador(String dadosIndicador) {
		this.dadosIndicador = dadosIndicador;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}


}
