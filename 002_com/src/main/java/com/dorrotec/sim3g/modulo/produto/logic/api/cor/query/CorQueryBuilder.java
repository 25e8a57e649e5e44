/*
 * Builds query restrictions on the Cor entity, joined with AND by default or OR through the static
 * factories. Each filter method adds to the inherited group and returns the builder so calls can
 * be chained.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.cor.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Cor;

import java.util.Set;

public class CorQueryBuilder extends QueryBuilder<CorQueryBuilder>{
	
	public CorQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public CorQueryBuilder(final int groupType) {
		super(Cor.class, groupType);
	}
	
	public static CorQueryBuilder and() {
		return new CorQueryBuilder(IRestriction.AND);
	}
	
	public static CorQueryBuilder or() {
		return new CorQueryBuilder(IRestriction.OR);
	}
	
	/**
	 * Adds an IN restriction on idCor over the given id set.
	 */
	public CorQueryBuilder cor(Set<Long> ids) {
		group.add(new Restriction(IRestriction.IN, "idCor", ids));
		return this;
	}
}
