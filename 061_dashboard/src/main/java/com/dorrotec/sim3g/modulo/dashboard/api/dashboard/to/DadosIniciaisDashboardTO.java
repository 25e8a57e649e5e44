/*
 * Pairs one DashboardTO with the list of its DashboardViewTO entries, both set by the caller.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to;

import java.util.List;

public class DadosIniciaisDashboardTO {

	private DashboardTO dashboard;

	/**
	 * Null until setDashboardViewList is called, and the list is stored without a copy.
	 */
	private List<DashboardViewTO> dashboardViewList;

	public DashboardTO getDashboard() {
		return dashboard;
	}

	public void setDashboard(final DashboardTO dashboard) {
		this.dashboard = dashboard;
	}

	public List<DashboardViewTO> getDashboardViewList() {
		return dashboardViewList;
	}

	public void setDashboardViewList(final List<DashboardViewTO> dashboardViewList) {
		this.dashboardViewList = dashboardViewList;
	}

}
