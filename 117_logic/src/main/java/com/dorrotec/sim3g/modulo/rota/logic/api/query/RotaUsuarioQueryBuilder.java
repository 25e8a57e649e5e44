/*
 * Builds restrictions over RotaUsuario rows by user, local and route. Each method appends one
 * equality to the inherited group and returns the builder, and the and() or or() factory picks how
 * the equalities combine.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.RotaUsuario;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class RotaUsuarioQueryBuilder extends QueryBuilder<RotaUsuarioQueryBuilder> {

	public RotaUsuarioQueryBuilder(int groupType) {
		super(RotaUsuario.class, groupType);
	}

	public static RotaUsuarioQueryBuilder and() {
		return new RotaUsuarioQueryBuilder(IRestriction.AND);
	}

	public static RotaUsuarioQueryBuilder or() {
		return new RotaUsuarioQueryBuilder(IRestriction.OR);
	}

	public RotaUsuarioQueryBuilder add(RotaUsuarioQueryBuilder query) {
		this.group.add(query.group);
		return this;
	}

	/**
	 * The identity is read with longValue() and no null check, so a null argument throws
	 * NullPointerException. The equality is on the usuario path itself, not on usuario.idUsuario.
	 */
	public RotaUsuarioQueryBuilder usuario(Identity<UsuarioEntity> usuario) {
		this.group.add(new Restriction(IRestriction.EQ, "usuario", usuario.longValue()));
		return this;
	}

	public RotaUsuarioQueryBuilder local(long idLocal) {
		this.group.add(new Restriction(IRestriction.EQ, "local", idLocal));
		return this;
	}

	public RotaUsuarioQueryBuilder rota(long idRota) {
		this.group.add(new Restriction(IRestriction.EQ, "rota.idRota", idRota));
		return this;
	}

}
