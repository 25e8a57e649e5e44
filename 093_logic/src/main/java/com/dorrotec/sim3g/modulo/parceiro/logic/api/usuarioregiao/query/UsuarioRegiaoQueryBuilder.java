/*
 * Builds restrictions on UsuarioRegiao records. Each filter method adds one restriction to the
 * inherited group and returns the builder, so calls can be chained. and() and or() create builders
 * whose restrictions are combined with AND or with OR.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.usuarioregiao.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.UsuarioRegiao;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class UsuarioRegiaoQueryBuilder extends QueryBuilder<UsuarioRegiaoQueryBuilder> {
	
	public UsuarioRegiaoQueryBuilder() {
		super(UsuarioRegiao.class);
	}

	/**
	 * typeGroup goes straight to QueryBuilder; the and() and or() factories pass IRestriction.AND
	 * or IRestriction.OR.
	 */
	public UsuarioRegiaoQueryBuilder(int typeGroup) {
		super(UsuarioRegiao.class, typeGroup);
	}

	public static UsuarioRegiaoQueryBuilder and() {
		return new UsuarioRegiaoQueryBuilder(IRestriction.AND);
	}

	public static UsuarioRegiaoQueryBuilder or() {
		return new UsuarioRegiaoQueryBuilder(IRestriction.OR);
	}
	
	// Restriction types: EQ compares for equality, IS_NULL matches null
	public UsuarioRegiaoQueryBuilder usuario(Identity<UsuarioEntity> idUsuario) {
		// A null identity, or one for which isNew() is true, adds usuario.idUsuario IS NULL
		// instead of an equality test on its long value.
		if(idUsuario == null || idUsuario.isNew()) {
			group.add(new Restriction(IRestriction.IS_NULL, "usuario.idUsuario", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario.longValue()));
		}
		return this; 
	}

	public UsuarioRegiaoQueryBuilder regiao(long regiao) {
		// Zero selects records with no region: regiao(0) adds regiao.idRegiao IS NULL, while
		// regiao(5) adds regiao.idRegiao = 5.
		if(regiao == 0) {
			group.add(new Restriction(IRestriction.IS_NULL, "regiao.idRegiao", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "regiao.idRegiao", regiao));
		}
		return this; 
	}
	
	public UsuarioRegiaoQueryBuilder segmento(long segmento) {
		// The same zero rule applies to segments: 0 gives segmento.idSegmento IS NULL, and any
		// other value gives an equality test.
		if(segmento == 0) {
			group.add(new Restriction(IRestriction.IS_NULL, "segmento.idSegmento", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", segmento));
		}
		return this; 
	}
	
	
}
