/*
 * Builds queries over UsuarioGrupoUsuario, the rows linking users to groups. It offers an OR
 * factory and a filter by user that chains by returning this.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.grupousuario;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.UsuarioGrupoUsuario;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class UsuarioGrupoUsuarioQueryBuilder extends QueryBuilder<UsuarioGrupoUsuarioQueryBuilder> {

	public UsuarioGrupoUsuarioQueryBuilder() {
		super(UsuarioGrupoUsuario.class);
	}

	public UsuarioGrupoUsuarioQueryBuilder(int groupType) {
		super(UsuarioGrupoUsuario.class,groupType);
	}

	/**
	 * Group type OR, the same "or" value that GrupoUsuarioQueryBuilder.or() uses.
	 */
	public static UsuarioGrupoUsuarioQueryBuilder or() {
		return new UsuarioGrupoUsuarioQueryBuilder(IRestriction.OR);
	}

	/**
	 * A persisted user filters by its id. A null or new identity instead matches rows whose
	 * usuario is null, so usuario(null) keeps only rows without a user.
	 */
	public UsuarioGrupoUsuarioQueryBuilder usuario(Identity<UsuarioEntity> usuario) {
		if (usuario!=null && !usuario.isNew())
			group.add(new Restriction(IRestriction.EQ,"usuario.idUsuario",usuario.longValue()));
		else
			group.add(new Restriction(IRestriction.IS_NULL,"usuario",null));

		return this;
	}
}
