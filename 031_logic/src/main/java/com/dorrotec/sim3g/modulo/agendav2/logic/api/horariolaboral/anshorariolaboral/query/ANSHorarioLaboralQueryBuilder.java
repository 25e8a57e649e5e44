/*
 * Builds a query over ANSHorarioLaboral whose restrictions are joined with AND, so calling both
 * filters selects the rows that link one schedule to one agreement. Each method adds an equality
 * test on the associated record's key and returns this for chaining.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.anshorariolaboral.query;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.chamado.ANSHorarioLaboral;

public class ANSHorarioLaboralQueryBuilder extends QueryBuilder<IQueryBuilder> {

	public ANSHorarioLaboralQueryBuilder() {
		super(ANSHorarioLaboral.class, IRestriction.AND);
	}

	public ANSHorarioLaboralQueryBuilder horarioLaboral(final Long id) {
		group.add(new Restriction(IRestriction.EQ, "horarioLaboral.idHorarioLaboral", id));
		return this;
	}

	public ANSHorarioLaboralQueryBuilder acordoNivelServico(final Long id) {
		group.add(new Restriction(IRestriction.EQ, "acordoNivelServico.idAcordoNivelServico", id));
		return this;
	}

}
