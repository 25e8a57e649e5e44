/*
 * Builds restrictions for querying DashboardViewIndicador through the QueryBuilder base. Each
 * filter method records a condition on a property path of the entity and returns the same builder,
 * so calls chain. The group type given at construction (AND by default, OR through or()) is passed
 * to the base.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardviewindicador.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;

import java.util.Set;

/**
 * The AND group is what and() and the no-argument constructor use; OR is what or() uses.
 */
public class DashboardViewIndicadorQueryBuilder extends QueryBuilder<DashboardViewIndicadorQueryBuilder> {

	public DashboardViewIndicadorQueryBuilder() {
		this(IRestriction.AND);
	}

	public DashboardViewIndicadorQueryBuilder(int groupType) {
		super(DashboardViewIndicador.class, groupType);
	}

	public static DashboardViewIndicadorQueryBuilder and() {
		return new DashboardViewIndicadorQueryBuilder();
	}

	public static DashboardViewIndicadorQueryBuilder or() {
		return new DashboardViewIndicadorQueryBuilder(IRestriction.OR);
	}

	public DashboardViewIndicadorQueryBuilder dashboardView(final Long idDashboardView) {
		field("dashboardView.idDashboardView", idDashboardView);
		return this;
	}
	
	public DashboardViewIndicadorQueryBuilder pk(final Long idDashboardViewIndicador) {
		field("idDashboardViewIndicador", idDashboardViewIndicador);
		return this;
	}

	/**
	 * Takes a primitive long, so unlike dashboardView and pk it cannot receive null; the id is
	 * boxed when handed to field.
	 */
	public DashboardViewIndicadorQueryBuilder indicador(final long idIndicador) {
		field("indicador.idIndicador", idIndicador);
		return this;
	}

	/**
	 * Requires the linked indicator's active flag to equal the byte value 1, going through
	 * fieldByObject rather than field.
	 */
	public DashboardViewIndicadorQueryBuilder indicadoresAtivos() {
		fieldByObject("indicador.idnAtivo", (byte) 1);
		return this;
	}
	
	/**
	 * Builds the Restriction by hand and appends it to the inherited group, so it joins the same
	 * AND or OR group as the filters added through field.
	 */
	public DashboardViewIndicadorQueryBuilder dashboardViews(Set<Long> idDashboardView) {
		// IN: value contained in the given set
		group.add(new Restriction(IRestriction.IN, "dashboardView.idDashboardView", idDashboardView));
		return this;
	}

}
