/*
 * Extends IDAO with indicator queries for id sets and drill-down transfer objects, built from the
 * Class given.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;
import java.util.Set;

public interface IDashboardViewIndicadorDAO extends IDAO {
	List getDashboardViewIndicador(Set<Long> ids, List<Long> dashboardViewIds);

	Object getIndicadorDrillDownTO(Long IndicadorId,Class entity);
	List getIndicadorFilhoDrillDownTO(Long indicadorPaiId,Class entity);
}
