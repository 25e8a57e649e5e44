/*
 * Builds query restrictions over LocalTipoLocal rows. Each filter method appends one Restriction
 * to the inherited group and returns this, so calls can be chained. The group type chosen at
 * construction decides how the restrictions combine: AND for the no-argument constructor and
 * and(), OR for or(). Most filters turn a null argument into an IS_NULL test on the whole
 * association rather than an equality against null. tipoLocal(TipoLocalQueryBuilder) embeds
 * another builder's query object as an IN subquery.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.localtipolocal;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipolocal.querybuilder.TipoLocalQueryBuilder;

import java.util.Set;

public class LocalTipoLocalQueryBuilder extends QueryBuilder<LocalTipoLocalQueryBuilder> {

	public LocalTipoLocalQueryBuilder() {
		// Uses the AND group, the same as and().
		this(IRestriction.AND);
	}

	/**
	 * groupType goes straight to QueryBuilder with LocalTipoLocal as the queried class, and the
	 * static factories below pass IRestriction.AND or IRestriction.OR.
	 */
	public LocalTipoLocalQueryBuilder(int groupType) {
		super(LocalTipoLocal.class, groupType);
	}

	public static LocalTipoLocalQueryBuilder and() {
		return new LocalTipoLocalQueryBuilder(IRestriction.AND);
	}

	/**
	 * Restrictions added to this builder land in an OR group instead of the default AND group.
	 */
	public static LocalTipoLocalQueryBuilder or() {
		return new LocalTipoLocalQueryBuilder(IRestriction.OR);
	}

	public LocalTipoLocalQueryBuilder local(Identity<LocalAggregate> local) {
		// A null or new identity has no usable id, so the IS_NULL restriction on the whole "local"
		// association is added instead of an id match.
		if ((local != null) && (!local.isNew())) {
			this.group.add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
		} else {
			this.group.add(new Restriction(IRestriction.IS_NULL, "local", null));
		}
		return this;
	}

	public LocalTipoLocalQueryBuilder filial(Identity<FilialEntity> filial) {
		if ((filial != null) && (!filial.isNew())) {
			this.group.add(new Restriction(IRestriction.EQ, "local.idLocal", filial.longValue()));
		} else {
			this.group.add(new Restriction(IRestriction.IS_NULL, "local", null));
		}
		return this;
	}

	public LocalTipoLocalQueryBuilder tipoLocal(String sglTipoLocal) {
		// A null sigla switches to the IS_NULL restriction on "tipoLocal" rather than matching a
		// null value.
		if (sglTipoLocal != null) {
			this.group.add(new Restriction(IRestriction.EQ, "tipoLocal.sglTipoLocal", sglTipoLocal));
		} else {
			this.group.add(new Restriction(IRestriction.IS_NULL, "tipoLocal", null));
		}
		return this;
	}

	/**
	 * Rows match when their tipoLocal id is among those selected by the other builder's query
	 * object, which is nested as a subquery. A null builder gives the IS_NULL test on tipoLocal
	 * instead.
	 */
	public LocalTipoLocalQueryBuilder tipoLocal(TipoLocalQueryBuilder query) {
		if (query != null) {
			this.group.add(new Restriction(IRestriction.IN, "tipoLocal.idTipoLocal", query.getQueryObject()));
		} else {
			this.group.add(new Restriction(IRestriction.IS_NULL, "tipoLocal", null));
		}
		return this;
	}

	/**
	 * The set goes into the IN restriction unchecked, null included, with no IS_NULL fallback,
	 * unlike the local(Set) overload.
	 */
	public LocalTipoLocalQueryBuilder tipoLocal(Set<Long> tipoLocalList) {
		this.group.add(new Restriction(IRestriction.IN, "tipoLocal.idTipoLocal", tipoLocalList));
		return this;
	}

	/**
	 * Only null switches to the IS_NULL test on local. An empty set is still passed to the IN
	 * restriction as it is.
	 */
	public LocalTipoLocalQueryBuilder local(Set<Long> localLlist) {
		if (localLlist != null) {
			this.group.add(new Restriction(IRestriction.IN, "local.idLocal", localLlist));
		} else {
			this.group.add(new Restriction(IRestriction.IS_NULL, "local", null));
		}
		return this;
	}

}
