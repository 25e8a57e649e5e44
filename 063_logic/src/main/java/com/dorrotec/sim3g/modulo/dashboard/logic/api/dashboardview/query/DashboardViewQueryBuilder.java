/*
 * Builds restrictions for queries over DashboardView records, with each method adding one
 * restriction to the inherited group and returning the builder so calls can be chained. The
 * permission filters match view ids against subqueries. Each subquery runs over a link entity, is
 * filtered by user and is projected to the related dashboardView or dashboard. Restrictions pile
 * up in the order the methods are called and are joined by the group type chosen at construction.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardview.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.DashboardTelaInicial;
import com.dorrotec.sim3g.entity.api.model.DashboardView;
import com.dorrotec.sim3g.entity.api.model.DashboardViewPermissao;
import com.dorrotec.sim3g.entity.api.model.UsuarioGrupoUsuario;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class DashboardViewQueryBuilder extends QueryBuilder<DashboardViewQueryBuilder> {

	/**
	 * With no argument, every restriction added afterwards must hold at once (AND).
	 */
	public DashboardViewQueryBuilder() {
		this(IRestriction.AND);
	}

	public DashboardViewQueryBuilder(int groupType) {
		super(DashboardView.class, groupType);
	}

	/**
	 * and() and or() differ only in the group type passed to the parent constructor: the default AND
	 * or OR.
	 */
	public static DashboardViewQueryBuilder and() {
		return new DashboardViewQueryBuilder();
	}

	public static DashboardViewQueryBuilder or() {
		return new DashboardViewQueryBuilder(IRestriction.OR);
	}

	public DashboardViewQueryBuilder dashboard(Long idDashboard){
		field("dashboard.idDashboard", idDashboard);
		return this;
	}

	public DashboardViewQueryBuilder ordem(Long ordem){
		field("ordem", ordem);
		return this;
	}

	/**
	 * Keeps views whose id appears in a DashboardViewPermissao reached through an access profile
	 * whose user list holds this user. For a null or unsaved user nothing is added, so this filter
	 * then lets every view through.
	 */
	public DashboardViewQueryBuilder perfilAcessoPermissao(Identity<UsuarioEntity> usuario) {
		if(usuario != null && !usuario.isNew()) {
			QueryObject subQuery = new QueryObject(DashboardViewPermissao.class);
			subQuery.getGroup().add(new Restriction(IRestriction.EQ,"perfilAcesso.usuarioList.idUsuario", usuario.longValue()));
			subQuery.addProjection("dashboardView");
			group.add(new Restriction(IRestriction.IN,"idDashboardView", subQuery));
		}
		return this;
	}

	/**
	 * Two nested subqueries: the inner one takes the user groups linked to the user, and the outer
	 * one takes the views permitted to those groups. Unlike perfilAcessoPermissao, a null or
	 * unsaved user still adds a restriction: it matches group links whose usuario is null.
	 */
	public DashboardViewQueryBuilder grupoUsuarioPermissao(Identity<UsuarioEntity> usuario) {
		QueryObject subQueryGrupoUsuario = new QueryObject(UsuarioGrupoUsuario.class);
		if(usuario != null && !usuario.isNew()) {
			subQueryGrupoUsuario.getGroup().add(new Restriction(IRestriction.EQ,"usuario.idUsuario", usuario.longValue()));
		}else{
			subQueryGrupoUsuario.getGroup().add(new Restriction(IRestriction.IS_NULL,"usuario", null));
		}
		subQueryGrupoUsuario.addProjection("grupoUsuario");
		
		QueryObject subQuery = new QueryObject(DashboardViewPermissao.class);
		subQuery.getGroup().add(new Restriction(IRestriction.IN,"grupoUsuario.idGrupoUsuario", subQueryGrupoUsuario));
		subQuery.addProjection("dashboardView");

		group.add(new Restriction(IRestriction.IN,"idDashboardView", subQuery));
		return this;
	}

	/**
	 * Matches permissions granted straight to the user. For a null or unsaved user it matches
	 * permissions with a null usuario instead of dropping the filter.
	 */
	public DashboardViewQueryBuilder usuarioPermissao(Identity<UsuarioEntity> usuario) {
		QueryObject subQuery = new QueryObject(DashboardViewPermissao.class);
		if(usuario != null && !usuario.isNew()) {
			subQuery.getGroup().add(new Restriction(IRestriction.EQ,"usuario.idUsuario", usuario.longValue()));
		}else{
			subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL,"usuario", null));
		}
		subQuery.addProjection("dashboardView");
		group.add(new Restriction(IRestriction.IN,"idDashboardView", subQuery));
		return this;
	}

	public DashboardViewQueryBuilder somenteDashboardAtivos() {
		// The byte cast makes the compared value a byte, the same type as the idnAtivo flags
		// elsewhere in this module, where 1 means active.
		group.add(new Restriction(IRestriction.EQ,"dashboard.idnAtivo", (byte) 1));
		return this;
	}

	/**
	 * Filters on the owning dashboard rather than the view, through DashboardTelaInicial. There is
	 * no null guard, so usuario must be non-null or longValue() throws.
	 */
	public DashboardViewQueryBuilder perfilAcessoDashboard(Identity<UsuarioEntity> usuario) {
		QueryObject subQuery = new QueryObject(DashboardTelaInicial.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ,"perfilAcesso.usuarioList.idUsuario", usuario.longValue()));
		subQuery.addProjection("dashboard");
		group.add(new Restriction(IRestriction.IN,"dashboard.idDashboard", subQuery));
		return this;
	}
	
 }
