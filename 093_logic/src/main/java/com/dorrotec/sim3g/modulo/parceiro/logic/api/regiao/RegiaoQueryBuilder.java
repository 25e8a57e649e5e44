/*
 * Filters Regiao rows through a subquery on LocalRegiao. local and filial each build a LocalRegiao
 * query that projects its regiao, then restrict idRegiao to that set with IN, so a region matches
 * when some link row meets the condition. A null or new identity matches link rows that have no
 * local.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.regiao;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.LocalRegiao;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;

/**
 * Builds queries on Regiao. and() and or() choose the AND and OR groups. The no-argument constructor
 * leaves the group type to QueryBuilder.
 */
public class RegiaoQueryBuilder extends QueryBuilder<RegiaoQueryBuilder> {

	public RegiaoQueryBuilder() {
		super(Regiao.class);
	}

	public RegiaoQueryBuilder(int typeGroup) {
		super(Regiao.class, typeGroup);
	}

	public static RegiaoQueryBuilder and() {
		return new RegiaoQueryBuilder(IRestriction.AND);
	}

	public static RegiaoQueryBuilder or() {
		return new RegiaoQueryBuilder(IRestriction.OR);
	}

	// Métodos para filtrar por associações

	public RegiaoQueryBuilder local(Identity<LocalAggregate> local) {
		QueryObject subQuery = new QueryObject(LocalRegiao.class);
		// A null or unsaved identity has no usable id, so the subquery looks for link rows whose
		// local is null instead of comparing ids.
		if (local == null || local.isNew()) {
			subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "local", null));
		} else {
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
		}
		// Projecting regiao makes the subquery yield region ids for the IN test on idRegiao below.
		subQuery.addProjection("regiao");

		group.add(new Restriction(IRestriction.IN, "idRegiao", subQuery));

		return this;
	}

	/**
	 * Builds the same subquery as local, comparing the given identity's value with local.idLocal.
	 */
	public RegiaoQueryBuilder filial(Identity<FilialEntity> local) {
		QueryObject subQuery = new QueryObject(LocalRegiao.class);
		if (local == null || local.isNew()) {
			subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "local", null));
		} else {
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
		}
		subQuery.addProjection("regiao");

		group.add(new Restriction(IRestriction.IN, "idRegiao", subQuery));

		return this;
	}
}
