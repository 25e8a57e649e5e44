/*
 * Builds restriction queries over EstadoCivil records through the shared QueryBuilder. Calling
 * somenteAtivos adds an idnAtivo equals 1 condition to the inherited group and hands back this
 * builder, letting more filters chain before the query object is read.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.estadocivil.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.EstadoCivil;

/**
 * Query builder for EstadoCivil; the no-argument constructor and and() both use the AND group.
 */
public class
	EstadoCivilQueryBuilder
	extends QueryBuilder<EstadoCivilQueryBuilder>
{

	public EstadoCivilQueryBuilder()
	{
		this(IRestriction.AND);
	}

	public EstadoCivilQueryBuilder(int groupType)
	{
		super(EstadoCivil.class, groupType);
	}

	@Override
	public EstadoCivilQueryBuilder somenteAtivos()
	{
		// Casting to byte makes the compared value a Byte rather than an Integer.
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}

	public static EstadoCivilQueryBuilder and()
	{
		return new EstadoCivilQueryBuilder(IRestriction.AND);
	}
}
