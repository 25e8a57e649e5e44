/*
 * Builds query restrictions over LocalEmail records: each filter method appends an equality
 * restriction to the inherited group and returns the same builder for chaining. Whether the
 * group's restrictions are joined by AND or OR is fixed when the builder is created.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localemail.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.LocalEmail;

public class LocalEmailQueryBuilder
	extends QueryBuilder<LocalEmailQueryBuilder>
{
	public LocalEmailQueryBuilder()
	{
		this(IRestriction.AND);
	}

	public static LocalEmailQueryBuilder and()
	{
		return new LocalEmailQueryBuilder(IRestriction.AND);
	}

	public static LocalEmailQueryBuilder or()
	{
		return new LocalEmailQueryBuilder(IRestriction.OR);
	}

	// groupType: IRestriction.AND or IRestriction.OR
	public LocalEmailQueryBuilder(int groupType)
	{
		super(LocalEmail.class, groupType);
	}

	/**
	 * Filters on the nested partner id path rather than on a column of LocalEmail itself.
	 */
	public LocalEmailQueryBuilder parceiro(long parceiro)
	{
		this.group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", parceiro));
		return this;
	}

	public LocalEmailQueryBuilder local(long local)
	{
		group.add(new Restriction(IRestriction.EQ, "local.idLocal", local));
		return this;
	}

}
