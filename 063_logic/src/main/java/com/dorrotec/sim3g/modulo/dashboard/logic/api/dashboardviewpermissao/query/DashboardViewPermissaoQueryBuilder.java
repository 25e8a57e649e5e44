/*
 * Builds restrictions for querying DashboardViewPermissao, with one filter on the owning dashboard
 * view id; the static and() and or() factories pick the group type passed to the QueryBuilder
 * base, and dashboardView returns this so it chains with other builder calls.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardviewpermissao.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.DashboardViewPermissao;

public class DashboardViewPermissaoQueryBuilder extends QueryBuilder<DashboardViewPermissaoQueryBuilder> {
 
    /**
     * Defaults to the AND group, the same one and() builds; or() builds with OR.
     */
    public DashboardViewPermissaoQueryBuilder() {
		this(IRestriction.AND);
	}

    public DashboardViewPermissaoQueryBuilder(int groupType) {
		super(DashboardViewPermissao.class, groupType);
	}

    public static DashboardViewPermissaoQueryBuilder and() {
		return new DashboardViewPermissaoQueryBuilder();
	}

    public static DashboardViewPermissaoQueryBuilder or() {
		return new DashboardViewPermissaoQueryBuilder(IRestriction.OR);
	}
       
    public DashboardViewPermissaoQueryBuilder dashboardView(final Long idDashboardView) {
		field("dashboardView.idDashboardView", idDashboardView);
		return this;
	}

}
