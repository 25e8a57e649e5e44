/*
 * Builds restrictions for querying IndicadorPermissao rows by partner, location and user. Each
 * method appends one Restriction to the inherited group and returns the builder, so calls can be
 * chained. Each method treats an id of 0 as meaning no value.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorpermissao.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.IndicadorPermissao;

public class IndicadorPermissaoQueryBuilder extends QueryBuilder<IndicadorPermissaoQueryBuilder> {

	/**
	 * The constructor is public, so any restriction mode may be passed. and() passes AND and or()
	 * passes OR.
	 */
	public IndicadorPermissaoQueryBuilder(int restricao) {
		super(IndicadorPermissao.class, restricao);
	}

	public static IndicadorPermissaoQueryBuilder and() {
		return new IndicadorPermissaoQueryBuilder(IRestriction.AND);
	}

	public static IndicadorPermissaoQueryBuilder or() {
		return new IndicadorPermissaoQueryBuilder(IRestriction.OR);
	}

	/**
	 * An id of 0 adds an IS_NULL test on the parceiro association, so parceiro(0) asks for
	 * permissions that have no partner. Any other id is matched with EQ on the partner's id.
	 */
	public IndicadorPermissaoQueryBuilder parceiro(long idParceiro) {

		if (idParceiro != 0) {
			group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", idParceiro));
		} else {
			group.add( new Restriction(IRestriction.IS_NULL, "parceiro", null) );
		}
		return this;
	}

	/**
	 * Follows the same rule as parceiro: an idLocal of 0 tests the local association for null.
	 */
	public IndicadorPermissaoQueryBuilder local(long idLocal) {

		if (idLocal != 0) {
			group.add(new Restriction(IRestriction.EQ, "local.idLocal", idLocal));
		} else {
			group.add( new Restriction(IRestriction.IS_NULL, "local", null) );
		}
		return this;
	}

	/**
	 * Follows the same rule for the user: an idUsuario of 0 tests usuario for null.
	 */
	public IndicadorPermissaoQueryBuilder usuario(long idUsuario) {

		if (idUsuario != 0) {
			group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario));
		} else {
			group.add( new Restriction(IRestriction.IS_NULL, "usuario", null) );
		}
		return this;
	}
}
