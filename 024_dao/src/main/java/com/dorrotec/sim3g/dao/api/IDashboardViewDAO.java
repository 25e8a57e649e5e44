/*
 * Extends IDAO with lookups of dashboard views by dashboard id, and of indicator ids for a list of
 * view ids.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.DashboardView;

import java.util.List;
import java.util.Set;

public interface IDashboardViewDAO extends IDAO {

    List<DashboardView> buscaDashboardViewList(Long dashboardid);

	List<Long> getIdsDashboardViewPorDashboardView(Long dashboardId);

	Set<Long> getIdsIndicadorPorDashboardView(List<Long> ids);

}
