/*
 * Builds query restrictions over TipoAprovacaoUsuario, the link between approval types and users.
 * Each filter method appends one restriction to the inherited group and returns the builder, so
 * calls chain; the group's AND or OR type is fixed when the builder is constructed. Several
 * filters nest another builder's query object as an IN subquery, so one query can select by users
 * or approval types chosen elsewhere.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipoaprovacao;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoUsuario;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;

import java.util.Set;

public class TipoAprovacaoUsuarioQueryBuilder extends QueryBuilder<TipoAprovacaoUsuarioQueryBuilder> {

	public TipoAprovacaoUsuarioQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public TipoAprovacaoUsuarioQueryBuilder(int groupType) {
		super(TipoAprovacaoUsuario.class, groupType);
	}
	
	public static TipoAprovacaoUsuarioQueryBuilder and() {
		return new TipoAprovacaoUsuarioQueryBuilder(IRestriction.AND);
	}
	
	public static TipoAprovacaoUsuarioQueryBuilder or() {
		return new TipoAprovacaoUsuarioQueryBuilder(IRestriction.OR);
	}
	
	public TipoAprovacaoUsuarioQueryBuilder tipoAprovacao(long idTipoAprovacao){
		this.group.add(new Restriction(IRestriction.EQ, "tipoAprovacao.idTipoAprovacao", idTipoAprovacao));
		return this;
	}

	/**
	 * With hierarquia false the user id is compared directly; with true it becomes an IN against
	 * the users that UsuarioQueryBuilder.hierarquia selects for that id.
	 */
	public TipoAprovacaoUsuarioQueryBuilder usuario(long idUsuario, boolean hierarquia) {
		if (hierarquia){
			QueryObject queryObject = UsuarioQueryBuilder.and().hierarquia(idUsuario).getQueryObject();
			this.group.add(new Restriction(IRestriction.IN, "usuario.idUsuario", queryObject));
		} else {
			this.group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario));
		}
		return this;
	}
	
	public TipoAprovacaoUsuarioQueryBuilder somenteUsuarioAtivo() {
		// The active flag is stored as a byte, so it is compared against (byte) 1 rather than a
		// boolean.
		this.group.add(new Restriction(IRestriction.EQ, "usuario.idnAtivo", (byte) 1));
		return this;
	}
	
	/**
	 * The passed builder's query object is used as is as the IN subquery against
	 * usuario.idUsuario, whatever entity that builder targets.
	 */
	public TipoAprovacaoUsuarioQueryBuilder usuario(QueryBuilder<?> queryBuilder){
		this.group.add(new Restriction(IRestriction.IN, "usuario.idUsuario", queryBuilder.getQueryObject()));
		return this;
	}
	
	public TipoAprovacaoUsuarioQueryBuilder usuarios(Set<Long> idUsuarios){
		// The whole set goes into one IN restriction rather than one restriction per id.
		this.group.add(new Restriction(IRestriction.IN, "usuario.idUsuario", idUsuarios));
		return this;
	}
	
	public TipoAprovacaoUsuarioQueryBuilder tipoAprovacao(TipoAprovacaoQueryBuilder queryBuilder){
		QueryObject queryObject = queryBuilder.getQueryObject();
		this.group.add(new Restriction(IRestriction.IN, "tipoAprovacao.idTipoAprovacao", queryObject));
		return this;
	}

}
