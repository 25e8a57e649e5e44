/*
 * Lists report folders and reports under a given folder, restricted to those the supplied user may
 * see. Each listing creates its query builder, narrows it to the folder, adds a permission
 * restriction and runs it. The permission restriction is an OR of three id subqueries: entries
 * linked directly to the user, entries linked to the user's access profile, and entries linked to
 * any group the user belongs to, found through the user-group link rows. Reports and folders
 * follow the same pattern over their own link tables.
 */
package com.dorrotec.sim3g.modulo.relatorio.logic.api.facade;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.RelatorioBI;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIGrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPasta;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaGpUsu;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaPerAce;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaUsu;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioGrupoUsuario;
import com.dorrotec.sim3g.modulo.relatorio.api.facade.IRelatorioBIAndroidFacade;
import com.dorrotec.sim3g.modulo.relatorio.logic.api.facade.query.RelatorioBIPastaQueryBuilder;
import com.dorrotec.sim3g.modulo.relatorio.logic.api.facade.query.RelatorioBIQueryBuilder;
import com.dorrotec.util.api.exception.WSException;

import java.util.List;

public class RelatorioBIAndroidFacade implements IRelatorioBIAndroidFacade {
	
	/**
	 * Its id and access profile feed every permission subquery, for the whole life of the facade.
	 */
	private Usuario usuario;
	
	/**
	 * Set through setIdParent; both listing methods take their folder as an argument instead.
	 */
	private Long idParent;

	/**
	 * The user is stored unchecked; a null user or one without an access profile throws
	 * NullPointerException only later, when a permission query is built.
	 */
	public RelatorioBIAndroidFacade(Usuario aUsuario) throws WSException {
		usuario = aUsuario;
	}
	
	public void setIdParent(Long aIdParent){
		idParent = aIdParent;
	}
	
	@Override
	public List<RelatorioBI> getRelatorios(Long aIdRelatorioBIPasta) throws WSException {
		RelatorioBIQueryBuilder query = new RelatorioBIQueryBuilder();
		query.pasta(aIdRelatorioBIPasta);
		addQueryPermissaoRelatorioBI(query);
		return query.getLista();
	}
	private void addQueryPermissaoRelatorioBI(RelatorioBIQueryBuilder query){
		// Built with IRestriction.OR, so the three in restrictions added below act as
		// alternatives: a report id passing any one of them is kept.
		RelatorioBIQueryBuilder queryPermissao = new RelatorioBIQueryBuilder(IRestriction.OR);
		// Only the id is projected, so this whole query can serve as the value set of the final in
		// restriction.
		queryPermissao.addProjection("idRelatorioBI");
		
		QueryBuilder<IQueryBuilder> queryUsuario = new QueryBuilder(RelatorioBIUsuario.class);
		queryUsuario.addProjection("relatorioBI");
		queryUsuario.field("usuario.idUsuario", usuario.getPK());
		queryPermissao.in("idRelatorioBI", queryUsuario);

		QueryBuilder<IQueryBuilder> queryPerfilAcesso = new QueryBuilder(RelatorioBIPerfilAcesso.class);
		queryPerfilAcesso.addProjection("relatorioBI");
		queryPerfilAcesso.field("perfilAcesso.idPerfilAcesso", usuario.getPerfilAcesso().getPK());
		queryPermissao.in("idRelatorioBI", queryPerfilAcesso);
		
		// Projects the groups of this user from the user-group link rows, nesting this subquery
		// one level deeper than the direct user and profile subqueries.
		QueryBuilder<IQueryBuilder> grupoUsuarioQuery = new QueryBuilder(UsuarioGrupoUsuario.class);
		grupoUsuarioQuery.field("usuario.idUsuario", usuario.getPK());
		grupoUsuarioQuery.addProjection("grupoUsuario");
		
		QueryBuilder<IQueryBuilder> queryGrupoUsuario = new QueryBuilder(RelatorioBIGrupoUsuario.class);
		queryGrupoUsuario.addProjection("relatorioBI");
		queryGrupoUsuario.in("grupoUsuario", grupoUsuarioQuery);
		queryPermissao.in("idRelatorioBI", queryGrupoUsuario);
		
		// The main query keeps only reports whose id lies in the OR-combined set; with no matching
		// link rows the list is empty.
		query.in("idRelatorioBI", queryPermissao);
	}
	
	@Override
	public List<RelatorioBIPasta> getPastas(Long aIdRelatorioBIPasta) throws WSException {
		RelatorioBIPastaQueryBuilder query = new RelatorioBIPastaQueryBuilder();
		query.pasta(aIdRelatorioBIPasta);
		addQueryPermissaoRelatorioBIPasta(query);
		return query.getLista();
	}
	private void addQueryPermissaoRelatorioBIPasta(RelatorioBIPastaQueryBuilder query){
		// Same OR-combined structure as the report permission query, projecting folder ids.
		RelatorioBIPastaQueryBuilder queryPermissao = new RelatorioBIPastaQueryBuilder(IRestriction.OR);
		queryPermissao.addProjection("idRelatorioBIPasta");
		
		QueryBuilder<IQueryBuilder> queryUsuario = new QueryBuilder(RelatorioBIPastaUsu.class);
		queryUsuario.addProjection("relatorioBIPasta");
		queryUsuario.field("usuario.idUsuario", usuario.getPK());
		queryPermissao.in("idRelatorioBIPasta", queryUsuario);

		QueryBuilder<IQueryBuilder> queryPerfilAcesso = new QueryBuilder(RelatorioBIPastaPerAce.class);
		queryPerfilAcesso.addProjection("relatorioBIPasta");
		queryPerfilAcesso.field("perfilAcesso.idPerfilAcesso", usuario.getPerfilAcesso().getPK());
		queryPermissao.in("idRelatorioBIPasta", queryPerfilAcesso);
		
		QueryBuilder<IQueryBuilder> grupoUsuarioQuery = new QueryBuilder(UsuarioGrupoUsuario.class);
		grupoUsuarioQuery.field("usuario.idUsuario", usuario.getPK());
		grupoUsuarioQuery.addProjection("grupoUsuario");
		
		QueryBuilder<IQueryBuilder> queryGrupoUsuario = new QueryBuilder(RelatorioBIPastaGpUsu.class);
		queryGrupoUsuario.addProjection("relatorioBIPasta");
		queryGrupoUsuario.in("grupoUsuario", grupoUsuarioQuery);
		queryPermissao.in("idRelatorioBIPasta", queryGrupoUsuario);
		
		query.in("idRelatorioBIPasta", queryPermissao);
	}
}
