/*
 * Builds GrupoUsuHorLaboral queries by chaining filters, each adding one restriction to the
 * inherited group and returning this. Two filters match a horarioLaboral or grupoUsuario id
 * directly. The other two use IN sub-queries that reach rows through UsuarioGrupoUsuario or
 * DiaSemanaLaboral.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.grupousuario;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.DiaSemanaLaboral;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuHorLaboral;
import com.dorrotec.sim3g.entity.api.model.UsuarioGrupoUsuario;

/**
 * Tem regras (filtros) para gerar a Query de GrupoUsuHorLaboral
 * 
 */
public class GrupoUsuHorLaboralQueryBuilder extends QueryBuilder<GrupoUsuHorLaboralQueryBuilder> {

	public GrupoUsuHorLaboralQueryBuilder() {
		super(GrupoUsuHorLaboral.class);
	}

	public GrupoUsuHorLaboralQueryBuilder horarioLaboral(long horarioLaboral) {
		group.add(new Restriction(IRestriction.EQ, "horarioLaboral.idHorarioLaboral", horarioLaboral));
		return this;
	}

	public GrupoUsuHorLaboralQueryBuilder grupoUsuario(long idGrupoUsuario) {
		group.add(new Restriction(IRestriction.EQ, "grupoUsuario.idGrupoUsuario", idGrupoUsuario));
		return this;
	}
	
	/**
	 * Matches rows whose grupoUsuario id is among the grupoUsuario values projected from
	 * UsuarioGrupoUsuario rows with the given usuario id.
	 */
	public GrupoUsuHorLaboralQueryBuilder usuarioGrupoUsuario(long idUsuario) {
		QueryObject subQuery = new QueryObject(UsuarioGrupoUsuario.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario));
		subQuery.addProjection("grupoUsuario");
		group.add(new Restriction(IRestriction.IN, "grupoUsuario.idGrupoUsuario", subQuery));
		return this;
	}

	/**
	 * Keeps rows whose horarioLaboral appears in a DiaSemanaLaboral row with the given diaSemana.
	 * For example, diaSemanaLaboral(2) keeps only rows whose horarioLaboral has a DiaSemanaLaboral
	 * entry equal to 2.
	 */
	public GrupoUsuHorLaboralQueryBuilder diaSemanaLaboral(long diaSemana) {
		QueryObject subQuery = new QueryObject(DiaSemanaLaboral.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "diaSemana", diaSemana));
		subQuery.addProjection("horarioLaboral");
		group.add(new Restriction(IRestriction.IN, "horarioLaboral.idHorarioLaboral", subQuery));
		return this;
	}
}
