/*
 * Builds restrictions over GrupoUsuario that select groups linked or not linked to an indicator,
 * dashboard view, planning, work schedule, user or partner. Each filter method appends to the
 * inherited group and returns this, so calls chain and are combined by the builder's group type,
 * AND or OR from the factories. The not-linked methods share one shape: a subquery projects
 * grupoUsuario from the link rows of one owner id, ids in inList are removed from that subquery so
 * they pass as unlinked, and ids in notInList are excluded outright. getNumeroParticipantes
 * instead runs a count.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.grupousuario;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.DashboardViewPermissao;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuHorLaboral;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.IndicadorGrupoPermissao;
import com.dorrotec.sim3g.entity.api.model.ParceiroGrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.PlanPermAcesso;
import com.dorrotec.sim3g.entity.api.model.UsuarioGrupoUsuario;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.exception.WSException;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GrupoUsuarioQueryBuilder extends QueryBuilder<GrupoUsuarioQueryBuilder> {

	public GrupoUsuarioQueryBuilder() {
		super(GrupoUsuario.class);
	}

	public GrupoUsuarioQueryBuilder(int groupType) {
		super(GrupoUsuario.class,groupType);
	}

	/**
	 * Group type OR is the value this builder uses for "or", and AND for "and" (see and()).
	 */
	public static GrupoUsuarioQueryBuilder or() {
		return new GrupoUsuarioQueryBuilder(IRestriction.OR);
	}

	public static GrupoUsuarioQueryBuilder and() {
		return new GrupoUsuarioQueryBuilder(IRestriction.AND);
	}

	/**
	 * Filters through the indicadorGrupoPermissaoList collection path, so a group matches by its
	 * link rows to the indicator with this id.
	 */
	public GrupoUsuarioQueryBuilder vinculados(Long idIndicador) {
		group.add(new Restriction(IRestriction.EQ, "indicadorGrupoPermissaoList.indicador.idIndicador", idIndicador));
		return this;
	}

	/**
	 * Example: indicator 5 is linked to groups {1,2}, inList is [2] and notInList is [3]. The
	 * subquery yields {1}, so groups 1 and 3 are excluded and group 2 passes. A null list fails in
	 * the HashSet constructor, and duplicate ids collapse.
	 */
	public GrupoUsuarioQueryBuilder naoVinculados(Long idIndicador, List<Long> notInList, List<Long> inList) {
		Set<Long> notInSet = new HashSet<Long>(notInList);
		Set<Long> inSet = new HashSet<Long>(inList);
		QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(IndicadorGrupoPermissao.class);
		subQuery.field("indicador.idIndicador", idIndicador);
		subQuery.addProjection("grupoUsuario");
		// Skipped when inList is empty, so no IN over an empty set is built.
		if (!inSet.isEmpty()) {
			QueryBuilder<IQueryBuilder> q = new QueryBuilder<IQueryBuilder>(GrupoUsuario.class);
			q.in("idGrupoUsuario", inSet);
			subQuery.not_in("grupoUsuario.idGrupoUsuario", q.getQueryObject());
		}
		if (!notInSet.isEmpty()) {
			QueryBuilder<IQueryBuilder> q = new QueryBuilder<IQueryBuilder>(GrupoUsuario.class);
			q.in("idGrupoUsuario", notInSet);
			group.add(new Restriction(IRestriction.NOT_IN, "idGrupoUsuario", q.getQueryObject()));
		}
		// Added whether or not the lists are empty, so linked groups are always excluded.
		group.add(new Restriction(IRestriction.NOT_IN, "idGrupoUsuario", subQuery.getQueryObject()));
		return this;
	}

	/**
	 * Gives a union: groups linked to the view, minus the inList ids, plus the notInList ids.
	 * Example: linked {1,2}, inList [2] and notInList [7] give {1,7}. This is the inverse of
	 * naoVinculadosDashboardView for the same lists.
	 */
	public GrupoUsuarioQueryBuilder vinculadosDashboard(Long idDashboardView, List<Long> notInList,
			List<Long> inList) {
		Set<Long> notInSet = new HashSet<Long>(notInList);
		Set<Long> inSet = new HashSet<Long>(inList);

		// Group type OR makes a group match if it is either in notInList or linked to the dashboard
		// view. Both conditions are then added to the outer group as one restriction.
		QueryBuilder<IQueryBuilder> qOr = new QueryBuilder<IQueryBuilder>(GrupoUsuario.class, IRestriction.OR);
		QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(DashboardViewPermissao.class);

		subQuery.field("dashboardView.idDashboardView", idDashboardView);
		subQuery.addProjection("grupoUsuario");

		if (!inSet.isEmpty()) {
			QueryBuilder<IQueryBuilder> q = new QueryBuilder<IQueryBuilder>(GrupoUsuario.class);
			q.in("idGrupoUsuario", inSet);
			subQuery.not_in("grupoUsuario.idGrupoUsuario", q.getQueryObject());
		}
		if (!notInSet.isEmpty()) {
			QueryBuilder<IQueryBuilder> q = new QueryBuilder<IQueryBuilder>(GrupoUsuario.class);
			q.in("idGrupoUsuario", notInSet);
			qOr.in("idGrupoUsuario", q);
		}

		qOr.in("idGrupoUsuario", subQuery);
		group.add(new Restriction(IRestriction.IN, "idGrupoUsuario", qOr.getQueryObject()));
		return this;
	}

	/**
	 * Same shape as naoVinculados, but over DashboardViewPermissao rows of one view.
	 */
	public GrupoUsuarioQueryBuilder naoVinculadosDashboardView(Long idDashboardView, List<Long> notInList,
			List<Long> inList) {
		Set<Long> notInSet = new HashSet<Long>(notInList);
		Set<Long> inSet = new HashSet<Long>(inList);
		QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(DashboardViewPermissao.class);
		subQuery.field("dashboardView.idDashboardView", idDashboardView);
		// Drops permission rows that have no group, so the projected NOT IN list holds no null.
		// Under SQL rules a null in that list would make the NOT IN match no row.
		subQuery.fieldIsNotNul("grupoUsuario");
		subQuery.addProjection("grupoUsuario");
		if (!inSet.isEmpty()) {
			QueryBuilder<IQueryBuilder> q = new QueryBuilder<IQueryBuilder>(GrupoUsuario.class);
			q.in("idGrupoUsuario", inSet);
			subQuery.not_in("grupoUsuario.idGrupoUsuario", q.getQueryObject());
		}
		if (!notInSet.isEmpty()) {
			QueryBuilder<IQueryBuilder> q = new QueryBuilder<IQueryBuilder>(GrupoUsuario.class);
			q.in("idGrupoUsuario", notInSet);
			group.add(new Restriction(IRestriction.NOT_IN, "idGrupoUsuario", q.getQueryObject()));
		}
		group.add(new Restriction(IRestriction.NOT_IN, "idGrupoUsuario", subQuery.getQueryObject()));
		return this;
	}

	/**
	 * Same shape as naoVinculadosDashboardView, over the PlanPermAcesso rows of one planning. Rows
	 * without a group are dropped here too.
	 */
	public GrupoUsuarioQueryBuilder naoVinculadosPlanejamentoPermissao(Long idPlanejamento, List<Long> notInList,
			List<Long> inList) {
		Set<Long> notInSet = new HashSet<Long>(notInList);
		Set<Long> inSet = new HashSet<Long>(inList);
		QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(PlanPermAcesso.class);
		subQuery.field("planejamento.idPlanejamento", idPlanejamento);
		subQuery.fieldIsNotNul("grupoUsuario");
		subQuery.addProjection("grupoUsuario");
		if (!inSet.isEmpty()) {
			QueryBuilder<IQueryBuilder> q = new QueryBuilder<IQueryBuilder>(GrupoUsuario.class);
			q.in("idGrupoUsuario", inSet);
			subQuery.not_in("grupoUsuario.idGrupoUsuario", q.getQueryObject());
		}
		if (!notInSet.isEmpty()) {
			QueryBuilder<IQueryBuilder> q = new QueryBuilder<IQueryBuilder>(GrupoUsuario.class);
			q.in("idGrupoUsuario", notInSet);
			group.add(new Restriction(IRestriction.NOT_IN, "idGrupoUsuario", q.getQueryObject()));
		}
		group.add(new Restriction(IRestriction.NOT_IN, "idGrupoUsuario", subQuery.getQueryObject()));
		return this;
	}

	/**
	 * Counts users whose idUsuario is among the usuario values of the UsuarioGrupoUsuario rows for
	 * this group, further narrowed by somenteAtivos. It runs the query at once and does not touch
	 * this builder's own restrictions.
	 */
	public Integer getNumeroParticipantes(long idGrupoUsuario) throws WSException {

		QueryBuilder query = new QueryBuilder(UsuarioGrupoUsuario.class);
		query.field("grupoUsuario.idGrupoUsuario", idGrupoUsuario);

		UsuarioQueryBuilder uQuery = UsuarioQueryBuilder.and().in("idUsuario", "usuario", query).somenteAtivos();

		Integer count = uQuery.getCount();

		return count;
	}

	// Vinculação entre Grupo e Horário Laboral
	public GrupoUsuarioQueryBuilder naoVinculadosHorarioLaboral(long horarioLaboral, List<Long> notInList,
			List<Long> inList) {
		// Same shape as naoVinculados, over GrupoUsuHorLaboral. The id sets are wrapped in
		// GrupoUsuarioQueryBuilder, and rows without a group are not filtered out of the subquery.
		Set<Long> notInSet = new HashSet<Long>(notInList);
		Set<Long> inSet = new HashSet<Long>(inList);

		QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(GrupoUsuHorLaboral.class);
		subQuery.field("horarioLaboral.idHorarioLaboral", horarioLaboral);
		subQuery.addProjection("grupoUsuario");

		if (!inSet.isEmpty()) {
			GrupoUsuarioQueryBuilder q = new GrupoUsuarioQueryBuilder();
			q.in("idGrupoUsuario", inSet);
			subQuery.not_in("grupoUsuario.idGrupoUsuario", q.getQueryObject());
		}
		if (!notInSet.isEmpty()) {
			GrupoUsuarioQueryBuilder q = new GrupoUsuarioQueryBuilder();
			q.in("idGrupoUsuario", notInSet);
			group.add(new Restriction(IRestriction.NOT_IN, "idGrupoUsuario", q.getQueryObject()));
		}
		group.add(new Restriction(IRestriction.NOT_IN, "idGrupoUsuario", subQuery.getQueryObject()));
		return this;
	}

	/**
	 * Mirrors vinculados through the grupoUsuHorLaboralList collection path.
	 */
	public GrupoUsuarioQueryBuilder vinculadosHorarioLaboral(long horarioLaboral) {
		group.add(new Restriction(IRestriction.EQ, "grupoUsuHorLaboralList.horarioLaboral.idHorarioLaboral",
				horarioLaboral));
		return this;
	}

	/**
	 * A persisted identity restricts the builder to groups that have a UsuarioGrupoUsuario row for
	 * that user. A null or new identity only changes the local subquery, so it adds no restriction
	 * to this builder.
	 */
	public GrupoUsuarioQueryBuilder usuario(Identity<UsuarioEntity> idUsuarioProfissional) {
		QueryObject subQuery = new QueryObject(UsuarioGrupoUsuario.class);

		if (idUsuarioProfissional != null && !idUsuarioProfissional.isNew()) {
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuarioProfissional.longValue()));
			subQuery.addProjection("grupoUsuario");
			group.add(new Restriction(IRestriction.IN, "idGrupoUsuario", subQuery));
		}
		else { // semProfissional
			subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "usuario", null));
		}
		return this;
	}

	/**
	 * A nonzero id restricts the builder to groups that have a ParceiroGrupoUsuario row for that
	 * partner. An id of 0 only changes the local subquery, so it adds no restriction to this
	 * builder.
	 */
	public GrupoUsuarioQueryBuilder parceiroGrupoUsuario(long idParceiro) {
		QueryObject subQuery = new QueryObject(ParceiroGrupoUsuario.class);

		if (idParceiro != 0) {
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", idParceiro));
			subQuery.addProjection("grupoUsuario");
			group.add(new Restriction(IRestriction.IN, "idGrupoUsuario", subQuery));
		}
		else {
			subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "parceiro", null));
		}
		return this;
	}

}
