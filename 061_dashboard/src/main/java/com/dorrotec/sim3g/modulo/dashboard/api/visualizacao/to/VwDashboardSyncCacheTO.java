/*
 * Carries an indicator id and its data as text, and toEntity turns them into a
 * VwDashboardSyncCache entity. The id field is a primitive, so it stays 0 if never set.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.to;

import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;
import com.dorrotec.sim3g.entity.api.model.VwDashboardSyncCache;

public class VwDashboardSyncCacheTO {

	long idDashboardViewIndicador;

	String dadosIndicador;

	public long getIdDashboardViewIndicador() {
		return idDashboardViewIndicador;
	}

	public void setIdDashboardViewIndicador(long idDashboardViewIndicador) {
		this.idDashboardViewIndicador = idDashboardViewIndicador;
	}

	public String getDadosIndicador() {
		return dadosIndicador;
	}

	public void setDadosIndicador(String dadosIndicador) {
		this.dadosIndicador = dadosIndicador;
	}

	public VwDashboardSyncCache toEntity() {

		// A new indicator entity with only its key set, taken from this object's id; its other
		// fields keep whatever the entity's constructor gives.
		DashboardViewIndicador dvi = new DashboardViewIndicador();

		dvi.setPK(getIdDashboardViewIndicador());

		VwDashboardSyncCache obj = new VwDashboardSyncCache();
		// The key of the built entity is fixed to 0L, whatever this object holds.
		obj.setPK(0L);
		obj.setDashboardViewIndicador(dvi);
		obj.setDadosIndicador(getDadosIndicador());

		return obj;
		
	}
	
}
