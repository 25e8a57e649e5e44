/*
 * Builds query restrictions over LocalTipologia records, one fluent call per relation. Each call
 * adds one restriction to the inherited group and returns the same builder, so calls chain, and
 * the groupType given at construction decides whether the added restrictions combine with AND or
 * OR. A null or new identity becomes an IS_NULL test on the relation instead of an equality on its
 * id.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localtipologia.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.LocalTipologia;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;

public class LocalTipologiaQueryBuilder extends QueryBuilder<LocalTipologiaQueryBuilder> {

	public LocalTipologiaQueryBuilder() {
		// Uses the AND group, the same as and().
		this(IRestriction.AND);
	}

	public LocalTipologiaQueryBuilder(int groupType) {
		super(LocalTipologia.class, groupType);
	}

	// the AND group joins the restrictions with AND
	public static LocalTipologiaQueryBuilder and() {
		return new LocalTipologiaQueryBuilder(IRestriction.AND);
	}

	// the OR group joins the restrictions with OR
	public static LocalTipologiaQueryBuilder or() {
		return new LocalTipologiaQueryBuilder(IRestriction.OR);
	}

	/**
	 * A null or unsaved identity matches rows whose local is null; otherwise it matches
	 * local.idLocal against the identity's long value, so an identity holding 7 adds local.idLocal
	 * = 7.
	 */
	public LocalTipologiaQueryBuilder local(Identity<LocalAggregate> local) {
		if (local == null || local.isNew()) {
			group.add(new Restriction(IRestriction.IS_NULL, "local", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
		}
		return this;
	}
	
	/**
	 * Same null-or-new rule as local(), applied to the parceiro relation and its idParceiro path.
	 */
	public LocalTipologiaQueryBuilder parceiro(Identity<ClienteEntity> idParceiro) {
		if (idParceiro == null || idParceiro.isNew()) {
			group.add(new Restriction(IRestriction.IS_NULL, "parceiro", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", idParceiro.longValue()));
		}
		return this;
	}
	
	/**
	 * localFilial is matched on its own idLocal path, apart from local, so chaining both adds two
	 * separate restrictions.
	 */
	public LocalTipologiaQueryBuilder localFilial(Identity<LocalAggregate> local) {
		if (local == null || local.isNew()) {
			group.add(new Restriction(IRestriction.IS_NULL, "localFilial", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "localFilial.idLocal", local.longValue()));
		}
		return this;
	}
	
	
}
