/*
 * Builds query restrictions over UsuarioHierarquia for the DAO layer. Each filter method appends
 * an equality restriction to the group inherited from QueryBuilder and returns this, so calls can
 * be chained. The static and() and or() choose how the group's restrictions combine. Boolean flags
 * are compared as the bytes 1 and 0.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;

public class UsuarioHierarquiaQueryBuilder extends QueryBuilder<UsuarioHierarquiaQueryBuilder> {

	public UsuarioHierarquiaQueryBuilder() {
		super(UsuarioHierarquia.class);
	}
	
	/**
	 * groupType is a group type such as IRestriction.AND or IRestriction.OR, as and() and or()
	 * pass.
	 */
	public UsuarioHierarquiaQueryBuilder(int groupType) {
		super(UsuarioHierarquia.class, groupType);
	}
	
	public static UsuarioHierarquiaQueryBuilder and() {
		return new UsuarioHierarquiaQueryBuilder(IRestriction.AND);
	}
	
	public static UsuarioHierarquiaQueryBuilder or() {
		return new UsuarioHierarquiaQueryBuilder(IRestriction.OR);
	}
	
	public UsuarioHierarquiaQueryBuilder usuario(long idUsuario) {
		// The filter goes through the nested property path usuario.idUsuario, not a direct column.
		group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario));
		return this;
	}
	
	public UsuarioHierarquiaQueryBuilder usuarioSuperior(long idUsuario) {
		// This matches rows by the id of the superior user instead of the subordinate.
		group.add(new Restriction(IRestriction.EQ, "usuarioSuperior.idUsuario", idUsuario));
		return this;
	}
	
	public UsuarioHierarquiaQueryBuilder idnUsuarioResponsavel(boolean idnUsuarioResponsavel) {
		// The boolean is turned into a byte before comparison: true gives (byte)1, false gives
		// (byte)0. The three flag methods below do the same.
		group.add(new Restriction(IRestriction.EQ, "idnUsuarioResponsavel", idnUsuarioResponsavel ? (byte)1 : (byte)0));
		return this;
	}
	
	public UsuarioHierarquiaQueryBuilder idnUsuarioNotificacao(boolean idnUsuarioNotificacao) {
		group.add(new Restriction(IRestriction.EQ, "idnUsuarioNotificacao", idnUsuarioNotificacao ? (byte)1 : (byte)0));
		return this;
	}
	
	public UsuarioHierarquiaQueryBuilder idnPadrao(boolean idnPadrao) {
		group.add(new Restriction(IRestriction.EQ, "idnPadrao", idnPadrao ? (byte)1 : (byte)0));
		return this;
	}
	
	public UsuarioHierarquiaQueryBuilder idnEnviaClient(boolean idnEnviaClient) {
		group.add(new Restriction(IRestriction.EQ, "idnEnviaClient", idnEnviaClient ? (byte)1 : (byte)0));
		return this;
	}
	
	public UsuarioHierarquiaQueryBuilder addRestriction(Restriction r) {
		// A restriction built by the caller is added unchanged, for conditions other than equality
		// on the fields above.
		group.add(r);
		return this;
	}

}
