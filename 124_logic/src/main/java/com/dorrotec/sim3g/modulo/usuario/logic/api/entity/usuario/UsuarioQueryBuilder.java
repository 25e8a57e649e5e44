/*
 * Builds filters over Usuario records by appending Restriction objects to the inherited group, and
 * each method returns the builder so calls chain. Many filters are an IN or NOT IN on idUsuario
 * against a subquery. Each such subquery is a QueryObject or QueryBuilder over a link entity such
 * as UsuarioHierarquia, UsuarioTipoUsuario, UsuarioLocal or a permission table. It restricts the
 * linked record and projects "usuario" or "usuarioSuperior". OR alternatives are built as their
 * own RestrictionGroup and added as a single element, so they combine with the other filters under
 * the builder's group type. The naoVinculados methods share one pattern that joins a link subquery
 * with two id lists, and the finished query is read through the inherited getQueryObject.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.DashboardViewPermissao;
import com.dorrotec.sim3g.entity.api.model.IndicadorUsuarioPermissao;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.PlanPermAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;
import com.dorrotec.sim3g.entity.api.model.UsuarioHorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.entity.api.model.UsuarioTipoUsuario;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.perfilacesso.query.PerfilAcessoQueryBuilder;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds restrictions on Usuario. Each filter method adds to the current group and returns this,
 * so calls chain. Group type AND is the one and() uses and OR is the one or() uses.
 */
public class UsuarioQueryBuilder extends QueryBuilder<UsuarioQueryBuilder> {

	/**
	 * Leaves the group type to the superclass default; and() and or() pass it explicitly instead.
	 */
	public UsuarioQueryBuilder() {
		super(Usuario.class);
	}
	
	public UsuarioQueryBuilder(int groupType) {
		super(Usuario.class, groupType);
	}
	
	/**
	 * Case-insensitive exact match, the same result as login(login, true).
	 */
	public UsuarioQueryBuilder login(String login) {
		group.add(new Restriction(IRestriction.EQ_IGNORE_CASE, "login", login));
		return this;
	}

	/**
	 * ignoreCase true gives EQ_IGNORE_CASE and false gives CONTAINS.
	 */
	public UsuarioQueryBuilder login(String login, boolean ignoreCase) {
		if(ignoreCase) {
			group.add(new Restriction(IRestriction.EQ_IGNORE_CASE, "login", login));
		} else {
			group.add(new Restriction(IRestriction.CONTAINS, "login", login));
		}
		return this;
	}
	
	/**
	 * Defaults the restriction to EQ.
	 */
	public UsuarioQueryBuilder sglPerfilAcesso(String sglPerfil) {
		return sglPerfilAcesso(sglPerfil, IRestriction.EQ);
	}
	
	public UsuarioQueryBuilder sglPerfilAcesso(String sglPerfil, int restriction) {
		group.add(new Restriction(restriction, "perfilAcesso.sglPerfilAcesso", sglPerfil));
		return this;
	}
	
	public UsuarioQueryBuilder nome(String query) {
		return this.nome(query, false);
	}
	
	/**
	 * iniciaCom true gives START_WITH and false gives CONTAINS.
	 */
	public UsuarioQueryBuilder nome(String query, boolean iniciaCom) {
		int restrictionType = IRestriction.CONTAINS;
		if(iniciaCom) {
			restrictionType = IRestriction.START_WITH;
		}
		group.add(new Restriction(restrictionType, "nome", query));
		return this;
	}
	
	/**
	 * The two restrictions sit in their own OR group, so on an AND builder they give (idUsuario =
	 * id OR a usuarioSuperiorList superior has idUsuario = id) AND the other filters.
	 */
	public UsuarioQueryBuilder hierarquia(long id) {
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		
		or.add(new Restriction(IRestriction.EQ, "idUsuario", id));
		or.add(new Restriction(IRestriction.EQ, "usuarioSuperiorList.usuarioSuperior.idUsuario", id));
		
		group.add(or);
		return this;
	}
	
	/**
	 * Set form of hierarquia(long): each id is tested with IN on both paths.
	 */
	public UsuarioQueryBuilder hierarquia(Set<Long> ids) {
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		
		or.add(new Restriction(IRestriction.IN, "idUsuario", ids));
		or.add(new Restriction(IRestriction.IN, "usuarioSuperiorList.usuarioSuperior.idUsuario", ids));
		
		group.add(or);
		return this;
	}

	public UsuarioQueryBuilder usuarios(Set<Long> ids){
		group.add(new Restriction(IRestriction.IN, "idUsuario", ids));
		return this;
	}

	/**
	 * Turns the identities into ids with ModelUtil.identityListToLongSet, then filters the same
	 * way as hierarquia(Set).
	 */
	public UsuarioQueryBuilder hierarquia(List<Identity<UsuarioEntity>> usuarioLista) {
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		
		Set<Long> usuarioArray = ModelUtil.identityListToLongSet(usuarioLista);
		
		or.add(new Restriction(IRestriction.IN, "idUsuario", usuarioArray));
		or.add(new Restriction(IRestriction.IN, "usuarioSuperiorList.usuarioSuperior.idUsuario", usuarioArray));
		
		group.add(or);
		return this;
	}

	/**
	 * usuario must be non-null, since longValue is called on it.
	 */
	public UsuarioQueryBuilder hierarquia(Identity<UsuarioEntity> usuario) {
		return this.hierarquia(usuario.longValue());
	}
	
	/**
	 * Only hierarchy rows whose idnEnviaClient equals the argument count. A null usuario selects
	 * users whose UsuarioHierarquia row has no usuarioSuperior. Otherwise it selects the user
	 * itself plus users whose row names it as superior.
	 */
	public UsuarioQueryBuilder hierarquia(Identity<UsuarioEntity> usuario, byte idnEnviaClient) {
		
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		if(usuario != null) {
			or.add(new Restriction(IRestriction.EQ, "idUsuario", usuario.longValue()));
		}
		
		QueryObject subQuery = new QueryObject(UsuarioHierarquia.class);
		// Example: with usuario null and idnEnviaClient 1, the OR group has one branch: idUsuario
		// IN (usuario of UsuarioHierarquia where usuarioSuperior is null and idnEnviaClient = 1).
		if(usuario == null) {
			subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "usuarioSuperior", null));
		} else {
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "usuarioSuperior.idUsuario", usuario.longValue()));
		}
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "idnEnviaClient", idnEnviaClient));
		// The projection makes the subquery yield the subordinate user, which the outer IN
		// compares with idUsuario.
		subQuery.addProjection("usuario");
		
		or.add(new Restriction(IRestriction.IN, "idUsuario", subQuery));
		
		group.add(or);
		return this;
	}
	
	/**
	 * Retorna os usuarios superiores de um usuario onde o mesmo equivale ao padrão. 
	 */
	public UsuarioQueryBuilder superiorEPadrao(Identity<UsuarioEntity> usuario, byte idnPadrao) {
		// Projecting usuarioSuperior makes the outer IN match the superiors of the given user, not
		// the user itself; usuario must be non-null.
		QueryObject subQuery = new QueryObject(UsuarioHierarquia.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "idnPadrao", idnPadrao));
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
		subQuery.addProjection("usuarioSuperior");
		
		group.add(new Restriction(IRestriction.IN, "idUsuario", subQuery));
		
		return this;
	}
	
	/**
	 * Drops exactly one user by id; id must be non-null.
	 */
	public UsuarioQueryBuilder ignorarUsuario(Identity<UsuarioEntity> id) {
		group.add(new Restriction(IRestriction.NE, "idUsuario", id.longValue()));
		return this;
	}
	
	/**
	 * Matches users that appear in a usuarioHierarquiaList row whose usuario has this id.
	 */
	public UsuarioQueryBuilder superioresDe(long id) {
		group.add(new Restriction(IRestriction.EQ, "usuarioHierarquiaList.usuario.idUsuario", id));
		return this;
	}
	
	public UsuarioQueryBuilder solicitantePorParceiro(long idParceiro) {
		group.add(new Restriction(IRestriction.EQ, "solicitante.parceiro.idParceiro", idParceiro));
		return this;
	}

	/**
	 * Matches users whose solicitante's parceiro has, in its solicitanteList, an entry whose
	 * usuario has this id.
	 */
	public UsuarioQueryBuilder solicitantePorUsuario(long idUsuario) {
		group.add(new Restriction(IRestriction.EQ, "solicitante.parceiro.solicitanteList.usuario.idUsuario", idUsuario));
		return this;
	}
	public UsuarioQueryBuilder tipoUsuario(long idTipoUsuario) {
		// The subquery keeps UsuarioTipoUsuario rows for this tipoUsuario id and projects their
		// usuario. sglTipoUsuario does the same on tipoUsuario.sglTipoUsuario.
		QueryObject subQuery = new QueryObject(UsuarioTipoUsuario.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "tipoUsuario.idTipoUsuario", idTipoUsuario));
		subQuery.addProjection("usuario");
		
		group.add(new Restriction(IRestriction.IN, "idUsuario", subQuery));

		return this;
	}
	
	public UsuarioQueryBuilder idUsuario(long idUsuario) {
		group.add(new Restriction(IRestriction.EQ, "idUsuario", idUsuario));
		return this;
	}
	
	/**
	 * Returns a new builder with group type AND.
	 */
	public static UsuarioQueryBuilder and() {
		return new UsuarioQueryBuilder(IRestriction.AND);
	}
	
	/**
	 * Returns a new builder with group type OR.
	 */
	public static UsuarioQueryBuilder or() {
		return new UsuarioQueryBuilder(IRestriction.OR);
	}
	
	public UsuarioQueryBuilder sglTipoUsuario(String sglTipoUsuario) {
		QueryObject subQuery = new QueryObject(UsuarioTipoUsuario.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "tipoUsuario.sglTipoUsuario", sglTipoUsuario));
		subQuery.addProjection("usuario");
		
		group.add(new Restriction(IRestriction.IN, "idUsuario", subQuery));

		return this;
	}
	
	public UsuarioQueryBuilder perfilAcesso(PerfilAcessoQueryBuilder query) {
		// Uses the other builder's QueryObject as it is and adds no projection to it.
		group.add(new Restriction(IRestriction.IN, "perfilAcesso.idPerfilAcesso", query.getQueryObject()));
		return this;
	}
	
	public UsuarioQueryBuilder usuarioIN(QueryBuilder<?> query) {
		// The caller's query decides what it projects; the result is compared with idUsuario.
		group.add(new Restriction(IRestriction.IN, "idUsuario", query.getQueryObject()));
		return this;
	}
	
	/**
	 * Nests b's whole group as one element. For example,
	 * and().idUsuario(1).add(or().nome("a").login("b")) gives idUsuario = 1 AND (nome contains a
	 * OR login equals b ignoring case).
	 */
	public UsuarioQueryBuilder add(UsuarioQueryBuilder b) {
		this.group.add(b.group);
		return this;
	}

	public UsuarioQueryBuilder local(long idLocal) {
		QueryObject subQuery = new QueryObject(UsuarioLocal.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "local.idLocal", idLocal));
		subQuery.addProjection("usuario");

		group.add(new Restriction(IRestriction.IN, "idUsuario", subQuery));

		return this;
	}

	/**
	 * Same as local, but the UsuarioLocal rows are filtered on parceiro.idParceiro.
	 */
	public UsuarioQueryBuilder parceiro(long idParceiro) {
		QueryObject subQuery = new QueryObject(UsuarioLocal.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", idParceiro));
		subQuery.addProjection("usuario");

		group.add(new Restriction(IRestriction.IN, "idUsuario", subQuery));

		return this;
	}

	public UsuarioQueryBuilder usuarioLocal(IQueryBuilder iQuery) {
		// Adds the projection "usuario" to the query object taken from iQuery, so iQuery has to be
		// over an entity with a usuario association.
		QueryObject query = iQuery.getQueryObject();
		query.addProjection("usuario");
		group.add(new Restriction(IRestriction.IN, "idUsuario", query));
		return this;
	}

	public UsuarioQueryBuilder dataAniversario(){
		// Keeps only users that have a dataNascimento; no date range is applied.
		group.add(new Restriction(IRestriction.IS_NOT_NULL, "dataNascimento", null));
		return this;
	}
	
	public UsuarioQueryBuilder dataNascimentoMenorQue(Date dataFim){
		// LE, so a birth date equal to dataFim is kept.
		group.add(new Restriction(IRestriction.LE, "dataNascimento", dataFim));
		return this;
	}

	public UsuarioQueryBuilder vinculadosIndicador(Long idIndicador) {
		group.add(new Restriction(IRestriction.EQ, "IndicadorUsuarioPermissaoList.indicador.idIndicador", idIndicador));
		return this;
	}
	
	/**
	 * Excludes every user in notInList, and every user linked to the indicador through
	 * IndicadorUsuarioPermissao unless that user is in inList. Example: linked {1,2,3}, inList
	 * {2}, notInList {5}. The subquery yields {1,3}, so users 1, 3 and 5 are dropped and 2 passes.
	 * Neither list may be null, because the HashSet copy constructor throws NullPointerException
	 * on null; an empty list just skips its step.
	 */
	public UsuarioQueryBuilder naoVinculadosIndicador(long idIndicador, List<Long> notInList, List<Long> inList) {
		// Copying into sets drops duplicate ids before they reach the IN lists.
		Set<Long> notInSet = new HashSet<>(notInList);
		Set<Long> inSet = new HashSet<>(inList);

		QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(IndicadorUsuarioPermissao.class);

		subQuery.field("indicador.idIndicador", idIndicador);

		subQuery.addProjection("usuario");

		// Taking the inList ids out of the subquery is what lets those linked users pass the final
		// NOT IN.
		if (!inSet.isEmpty()){
			UsuarioQueryBuilder q = new UsuarioQueryBuilder();
			q.in("idUsuario", inSet);
			subQuery.not_in("usuario.idUsuario",q.getQueryObject());
		}

		if (!notInSet.isEmpty()){
			UsuarioQueryBuilder q = new UsuarioQueryBuilder();
			q.in("idUsuario", notInSet);
			group.add(new Restriction(IRestriction.NOT_IN, "idUsuario", q.getQueryObject()));
		}

		// The link exclusion is always added, even when both lists are empty.
		group.add(new Restriction(IRestriction.NOT_IN, "idUsuario", subQuery.getQueryObject()));
		return this;
	}

	/**
	 * qOr has group type OR, so a user passes if it is in notInlist or is linked to the dashboard
	 * view and not in inlist. When notInlist is empty, only the subquery branch is left.
	 */
	public UsuarioQueryBuilder vinculadosDashboard(Long idDashboardView, List<Long> notInlist, List<Long> inlist) {
		// Both lists must be non-null for the HashSet copies.
		Set<Long> notInSet = new HashSet<>(notInlist);
		Set<Long> inSet = new HashSet<>(inlist);

		// qOr is itself a query over Usuario, so its QueryObject becomes the source of the final
		// IN on idUsuario.
		QueryBuilder<IQueryBuilder> qOr = new QueryBuilder<>(Usuario.class, IRestriction.OR);
		QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(DashboardViewPermissao.class);

		subQuery.field("dashboardView.idDashboardView", idDashboardView);
		subQuery.addProjection("usuario");

		if( ! inSet.isEmpty() ) {
			QueryBuilder<IQueryBuilder> q = new QueryBuilder<>(Usuario.class);
			q.in("idUsuario", inSet);
			subQuery.not_in("usuario.idUsuario", q.getQueryObject());
		}

		if( ! notInSet.isEmpty() ) {
			QueryBuilder<IQueryBuilder> q = new QueryBuilder<>(Usuario.class);
			q.in("idUsuario", notInSet);
			qOr.in("idUsuario", q);
		}

		qOr.in("idUsuario", subQuery);

		group.add(new Restriction(IRestriction.IN, "idUsuario", qOr.getQueryObject()));
		return this;
	}

	/**
	 * Same pattern as naoVinculadosIndicador, over DashboardViewPermissao. The subquery also
	 * requires a non-null usuario, so permission rows without a user add nothing to the NOT IN.
	 */
	public UsuarioQueryBuilder naoVinculadosDashboardView(Long idDashboardView, List<Long> notInlist, List<Long> inlist) {
		Set<Long> notInSet = new HashSet<>(notInlist);
		Set<Long> inSet = new HashSet<>(inlist);

		QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(DashboardViewPermissao.class);
		subQuery.field("dashboardView.idDashboardView", idDashboardView);
		subQuery.fieldIsNotNul("usuario");
		subQuery.addProjection("usuario");

		if( ! inSet.isEmpty() ) {
			UsuarioQueryBuilder q = new UsuarioQueryBuilder();
			q.in("idUsuario", inSet);
			subQuery.not_in("usuario.idUsuario", q.getQueryObject());
		}

		if( ! notInSet.isEmpty() ) {
			UsuarioQueryBuilder q = new UsuarioQueryBuilder();
			q.in("idUsuario", notInSet);
			group.add(new Restriction(IRestriction.NOT_IN, "idUsuario", q.getQueryObject()));
		}

		group.add(new Restriction(IRestriction.NOT_IN, "idUsuario", subQuery.getQueryObject()));
		return this;
	}

	/**
	 * Same pattern again, over PlanPermAcesso rows for the given planejamento, also requiring a
	 * non-null usuario.
	 */
	public UsuarioQueryBuilder naoVinculadosPlanejamentoPermissao(Long idPlanejamento, List<Long> notInlist, List<Long> inlist) {
		Set<Long> notInSet = new HashSet<>(notInlist);
		Set<Long> inSet = new HashSet<>(inlist);

		QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(PlanPermAcesso.class);
		subQuery.field("planejamento.idPlanejamento", idPlanejamento);
		subQuery.fieldIsNotNul("usuario");
		subQuery.addProjection("usuario");

		if( ! inSet.isEmpty() ) {
			UsuarioQueryBuilder q = new UsuarioQueryBuilder();
			q.in("idUsuario", inSet);
			subQuery.not_in("usuario.idUsuario", q.getQueryObject());
		}

		if( ! notInSet.isEmpty() ) {
			UsuarioQueryBuilder q = new UsuarioQueryBuilder();
			q.in("idUsuario", notInSet);
			group.add(new Restriction(IRestriction.NOT_IN, "idUsuario", q.getQueryObject()));
		}

		group.add(new Restriction(IRestriction.NOT_IN, "idUsuario", subQuery.getQueryObject()));
		return this;
	}

	/**
	 * Same pattern over UsuarioHorarioLaboral; horarioLaboral is the id compared with
	 * horarioLaboral.idHorarioLaboral.
	 */
	public UsuarioQueryBuilder naoVinculadosHorarioLaboral(long horarioLaboral, List<Long> notInList, List<Long> inList) {
		Set<Long> notInSet = new HashSet<>(notInList);
		Set<Long> inSet = new HashSet<>(inList);
		QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(UsuarioHorarioLaboral.class);

		subQuery.field("horarioLaboral.idHorarioLaboral", horarioLaboral);

		subQuery.addProjection("usuario");

		if (!inSet.isEmpty()){
			UsuarioQueryBuilder q = new UsuarioQueryBuilder();
			q.in("idUsuario", inSet);
			subQuery.not_in("usuario.idUsuario",q.getQueryObject());
		}

		if (!notInSet.isEmpty()){
			UsuarioQueryBuilder q = new UsuarioQueryBuilder();
			q.in("idUsuario", notInSet);
			group.add(new Restriction(IRestriction.NOT_IN, "idUsuario", q.getQueryObject()));
		}

		group.add(new Restriction(IRestriction.NOT_IN, "idUsuario", subQuery.getQueryObject()));

		return this;
	}

	public UsuarioQueryBuilder vinculadosHorarioLaboral(long horarioLaboral) {
		// Goes through the usuarioHorarioLaboralList path directly, with no subquery.
		group.add(new Restriction(IRestriction.EQ, "usuarioHorarioLaboralList.horarioLaboral.idHorarioLaboral", horarioLaboral));
		return this;
	}

	public UsuarioQueryBuilder usuarioFilial(QueryObject queryObject) {
		// No projection is added here, so queryObject must already yield values that can be
		// compared with idUsuario.
		group.add(new Restriction(IRestriction.IN, "idUsuario", queryObject));
		return this;
	}

	public UsuarioQueryBuilder usuarioProduto(IQueryBuilder iQuery) {
		// Same as usuarioLocal: "usuario" is added as the projection before the IN.
		QueryObject query = iQuery.getQueryObject();
		query.addProjection("usuario");
		group.add(new Restriction(IRestriction.IN, "idUsuario", query));
		return this;
	}

	public UsuarioQueryBuilder tabelaPreco(long tabelaPreco) {
		// Matches only through active price tables: the subquery requires the tabelaPreco id and
		// tabelaPreco.idnAtivo equal to 1, which is passed as a byte.
		QueryObject subQuery = new QueryObject(LocalTabelaPreco.class);

		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "tabelaPreco.idTabelaPreco", tabelaPreco));
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "tabelaPreco.idnAtivo", (byte) 1));

		subQuery.addProjection("usuario");

		group.add(new Restriction(IRestriction.IN, "idUsuario", subQuery));
		return this;
	}

	public UsuarioQueryBuilder perfisAcesso(Set<Long> perfisAcesso) {
		// A null or empty set adds nothing, so the filter is dropped rather than matching no user.
		if(perfisAcesso != null && !perfisAcesso.isEmpty()){
			group.add(new Restriction(IRestriction.IN, "perfilAcesso.idPerfilAcesso", perfisAcesso));
		}

		return this;
	}

	public UsuarioQueryBuilder superiorImediato(Identity<UsuarioEntity> usuarioProfissional){
		// Picks superiors from UsuarioHierarquia rows flagged idnUsuarioResponsavel = 1 for the
		// given user, where superiorEPadrao uses idnPadrao instead. usuarioProfissional must be
		// non-null.
		QueryObject subQuery = new QueryObject(UsuarioHierarquia.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "idnUsuarioResponsavel", (byte) 1));
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuarioProfissional.longValue()));
		subQuery.addProjection("usuarioSuperior");

		group.add(new Restriction(IRestriction.IN, "idUsuario", subQuery));
		return this;
	}
}
