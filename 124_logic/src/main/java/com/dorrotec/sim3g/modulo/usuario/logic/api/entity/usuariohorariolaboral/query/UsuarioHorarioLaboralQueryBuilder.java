/*
 * Builds queries over UsuarioHorarioLaboral rows by appending restrictions to the inherited group.
 * Every filter method returns the same builder, so calls chain and their conditions accumulate in
 * call order. The groupType constructor passes its value straight to the base QueryBuilder.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuariohorariolaboral.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.DiaSemanaLaboral;
import com.dorrotec.sim3g.entity.api.model.UsuarioHorarioLaboral;

public class UsuarioHorarioLaboralQueryBuilder extends QueryBuilder<UsuarioHorarioLaboralQueryBuilder> {

	public UsuarioHorarioLaboralQueryBuilder() {
		super(UsuarioHorarioLaboral.class);
	}
	
	public UsuarioHorarioLaboralQueryBuilder(int groupType) {
		super(UsuarioHorarioLaboral.class,groupType);
	}
	
	public UsuarioHorarioLaboralQueryBuilder usuario(final long idUsuario) {
		group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario",idUsuario));
		return this;
	}
	
	public UsuarioHorarioLaboralQueryBuilder horarioLaboral(final long horarioLaboral) {
		group.add(new Restriction(IRestriction.EQ, "horarioLaboral.idHorarioLaboral",horarioLaboral));
		return this;
	}
	
	/**
	 * Day filtering uses a subquery that selects the horarioLaboral of each DiaSemanaLaboral whose
	 * diaSemana equals the argument. It keeps only rows whose schedule id is IN that set; with 2,
	 * a schedule stays only if some DiaSemanaLaboral row with diaSemana 2 points at it.
	 */
	public UsuarioHorarioLaboralQueryBuilder diaSemanaLaboral(final long diaSemana) {
		
		QueryObject subQuery = new QueryObject(DiaSemanaLaboral.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "diaSemana", diaSemana));
		subQuery.addProjection("horarioLaboral");
		
		group.add(new Restriction(IRestriction.IN, "horarioLaboral.idHorarioLaboral", subQuery));
		
		return this;
	}

}
