/*
 * Fluent builder of restrictions on Indicador; each method appends to a top group joined by AND by
 * default or by OR through or(). The permission, dashboard view and dashboard filters keep
 * indicators whose idIndicador is IN a subquery over a link entity that projects its "indicador"
 * field. Identity arguments that are null or new mostly turn into IS NULL restrictions instead of
 * being skipped; perfilAcessoPermissao adds nothing in that case.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorGrupoPermissao;
import com.dorrotec.sim3g.entity.api.model.IndicadorPerfilPermissao;
import com.dorrotec.sim3g.entity.api.model.IndicadorUsuarioPermissao;
import com.dorrotec.sim3g.entity.api.model.UsuarioGrupoUsuario;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.query.DashboardQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardview.query.DashboardViewQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.tipografico.model.TipoGraficoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.util.Date;
import java.util.Set;

public class IndicadorQueryBuilder extends
		QueryBuilder<IndicadorQueryBuilder> {

	/**
	 * The no-argument form joins restrictions with AND, the same as and().
	 */
	public IndicadorQueryBuilder() {
		this(IRestriction.AND);
	}

	public IndicadorQueryBuilder(int groupType) {
		super(Indicador.class, groupType);
	}

	public static IndicadorQueryBuilder and() {
		return new IndicadorQueryBuilder();
	}

	public static IndicadorQueryBuilder or() {
		return new IndicadorQueryBuilder(IRestriction.OR);
	}

	public IndicadorQueryBuilder tipoGrafico(Identity<TipoGraficoEntity> tipoGrafico) {
		if (tipoGrafico != null && !tipoGrafico.isNew() ) {
			this.group.add(new Restriction(IRestriction.EQ, "tipoGrafico.idTipoGrafico", tipoGrafico.longValue()));
		} else {
			this.group.add(new Restriction(IRestriction.IS_NULL, "tipoGrafico", null));
		}

		return this;
	}

	public IndicadorQueryBuilder periodoDataCriadao(Date inicio, Date fim) {
		// Bounds are inclusive, and the group is added even when both dates are null, leaving it
		// without restrictions.
		RestrictionGroup groupData = new RestrictionGroup(IRestriction.AND);
		if (inicio != null) {
			groupData.add(new Restriction(IRestriction.GE, "dataCriacao",
					inicio));
		}
		if (fim != null) {
			groupData.add(new Restriction(IRestriction.LE, "dataCriacao",
					fim));
		}
		this.group.add(groupData);
		return this;
	}

	public IndicadorQueryBuilder usuario(Identity<UsuarioEntity> usuario) {

		if (usuario != null && !usuario.isNew()) {
			this.group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
		} else {
			this.group.add(new Restriction(IRestriction.IS_NULL, "usuario", null));
		}

		return this;
	}

	public IndicadorQueryBuilder pk(Long idIndicador) {
		field("idIndicador", idIndicador);
		return this;
	}

	/**
	 * Two nested subqueries: the user's groups from UsuarioGrupoUsuario, then the indicators
	 * granted to those groups, then indicators whose id is among them.
	 */
	public IndicadorQueryBuilder grupoUsuarioPermissao(Identity<UsuarioEntity> usuario) {

		QueryObject subQueryGrupoUsuario = new QueryObject(UsuarioGrupoUsuario.class);
		if (usuario != null && !usuario.isNew()) {
			subQueryGrupoUsuario.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
		} else {
			// With no user the innermost subquery matches group links whose user is null.
			subQueryGrupoUsuario.getGroup().add(new Restriction(IRestriction.IS_NULL, "usuario", null));
		}
		subQueryGrupoUsuario.addProjection("grupoUsuario");


		QueryObject subQuery = new QueryObject(IndicadorGrupoPermissao.class);
		subQuery.getGroup().add(new Restriction(IRestriction.IN, "grupoUsuario.idGrupoUsuario", subQueryGrupoUsuario));
		subQuery.addProjection("indicador");

		this.group.add(new Restriction(IRestriction.IN, "idIndicador", subQuery));

		return this;
	}

	public IndicadorQueryBuilder usuarioPermissao(Identity<UsuarioEntity> usuario) {

		// Direct grants to the user; with no user it matches grant rows whose user is null.
		QueryObject subQuery = new QueryObject(IndicadorUsuarioPermissao.class);
		if (usuario != null && !usuario.isNew()) {
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
		} else {
			subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "usuario", null));
		}
		subQuery.addProjection("indicador");

		this.group.add(new Restriction(IRestriction.IN, "idIndicador", subQuery));

		return this;
	}

	public IndicadorQueryBuilder perfilAcessoPermissao(Identity<UsuarioEntity> usuario) {

		// Unlike the other permission filters, a null or new user adds no restriction at all, so
		// the query is not narrowed.
		if (usuario != null && !usuario.isNew()) {
			QueryObject subQuery = new QueryObject(IndicadorPerfilPermissao.class);
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "perfilAcesso.usuarioList.idUsuario", usuario.longValue()));
			subQuery.addProjection("indicador");
			this.group.add(new Restriction(IRestriction.IN, "idIndicador", subQuery));
		}

		return this;
	}

	/**
	 * Raw Identity, so any identity can be passed; its id is compared with the dashboard view id.
	 */
	public IndicadorQueryBuilder dashboardView(Identity dashboardView) {

		QueryObject subQuery = new QueryObject(DashboardViewIndicador.class);
		if (dashboardView != null && !dashboardView.isNew()) {
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "dashboardView.idDashboardView", dashboardView.longValue()));
		} else {
			subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "dashboardView", null));
		}
		subQuery.addProjection("indicador");

		this.group.add(new Restriction(IRestriction.IN, "idIndicador", subQuery));

		return this;
	}

	public IndicadorQueryBuilder dashboard(DashboardQueryBuilder query) {
		QueryObject subQuery = new QueryObject(DashboardViewIndicador.class);
		// The other builder's query object becomes the subquery of dashboard ids, so its
		// restrictions choose the dashboards.
		subQuery.getGroup().add(new Restriction(IRestriction.IN, "dashboardView.dashboard.idDashboard", query.getQueryObject() ));
		subQuery.addProjection("indicador");
		this.group.add(new Restriction(IRestriction.IN, "idIndicador", subQuery));

		return this;
	}

	public IndicadorQueryBuilder idnIndicadorAndroid(byte idnIndicadorAndroid) {
		// Exact equality on the byte flag.
		this.group.add(new Restriction(IRestriction.EQ, "idnIndicadorAndroid", idnIndicadorAndroid));
		return this;

	}

	public IndicadorQueryBuilder dashboardView(DashboardViewQueryBuilder query) {

		QueryObject subQuery = new QueryObject(DashboardViewIndicador.class);
		// Same as the identity form, but the view ids come from the other builder's query.
		subQuery.getGroup().add(new Restriction(IRestriction.IN, "dashboardView.idDashboardView", query.getQueryObject()));
		subQuery.addProjection("indicador");

		this.group.add(new Restriction(IRestriction.IN, "idIndicador", subQuery));

		return this;
	}

	public IndicadorQueryBuilder conexao(long idConexao) {
		// Id 0 is not treated as missing here; it is compared as a plain value.
		this.group.add(new Restriction(IRestriction.EQ, "conexao.idConexao", idConexao));
		return this;
	}

	public IndicadorQueryBuilder idDashboard(long idDashboard) {
		// Matches the target dashboard (dashboardDestino), not dashboards holding the indicator.
		this.group.add(new Restriction(IRestriction.EQ, "dashboardDestino.idDashboard", idDashboard));
		return this;
	}

	public IndicadorQueryBuilder dashboardviewindicadores(Set<Long> idDashboardViewIndicadorSet) {
		// Matched through the indicator's dashboardViewIndicadorList collection.
		this.group.add(new Restriction(IRestriction.IN, "dashboardViewIndicadorList.idDashboardViewIndicador", idDashboardViewIndicadorSet));
		return this;
	}

	public IndicadorQueryBuilder indicadorSuperior(Set<Long> indicadorSuperior, boolean semSuperior) {
		// A null set adds nothing and semSuperior is then ignored. Example: {5, 7} with
		// semSuperior true keeps indicators whose superior is 5 or 7 or who have none.
		if(indicadorSuperior!=null){
			RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
			or.add(new Restriction(IRestriction.IN, "indicadorSuperior.idIndicador", indicadorSuperior));
			if(semSuperior){
				or.add(new Restriction(IRestriction.IS_NULL, "indicadorSuperior.idIndicador", null));
			}
			this.group.add(or);
		}
		return this;
	}

	public IndicadorQueryBuilder somenteConsistentes() {
		// Only indicators whose idnInconsistente flag equals 0 are kept.
		this.group.add(new Restriction(IRestriction.EQ, "idnInconsistente", (byte)0));
		return this;
	}
}
