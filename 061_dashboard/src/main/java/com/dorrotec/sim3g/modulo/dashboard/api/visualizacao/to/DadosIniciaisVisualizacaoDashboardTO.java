/*
 * Bundles what the dashboard view needs to open: the dashboard, its list of views, and one chosen
 * view.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.to;

import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardViewTO;

import java.util.List;

public class DadosIniciaisVisualizacaoDashboardTO {

	private DashboardTO dashboard;
	
	private List<DashboardViewTO> dashboardViewList;
	
	/**
	 * Set apart from dashboardViewList; nothing here requires it to be one of the list's entries
	 * or keeps the two in step.
	 */
	private DashboardViewTO dashboardViewTO;

	public DashboardTO getDashboard() {
		return dashboard;
	}

	public void setDashboard(DashboardTO dashboard) {
		this.dashboard = dashboard;
	}

	public List<DashboardViewTO> getDashboardViewList() {
		return dashboardViewList;
	}

	public void setDashboardViewList(List<DashboardViewTO> dashboardViewList) {
		this.dashboardViewList = dashboardViewList;
	}

	public DashboardViewTO getDashboardViewTO() {
		return dashboardViewTO;
	}

	public void setDashboardViewTO(DashboardViewTO dashboardViewTO) {
		this.dashboardViewTO = dashboardViewTO;
	}
	
}
