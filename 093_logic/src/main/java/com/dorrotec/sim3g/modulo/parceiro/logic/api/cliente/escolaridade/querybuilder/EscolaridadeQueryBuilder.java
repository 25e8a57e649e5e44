/*
 * Builds restriction queries over Escolaridade records on top of the shared QueryBuilder.
 * somenteAtivos appends an idnAtivo equals 1 condition to the inherited group and returns the same
 * builder, so further filters can be chained before the query object is read.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.escolaridade.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Escolaridade;

/**
 * Query builder for Escolaridade; the no-argument constructor and and() both use the AND group.
 */
public class
	EscolaridadeQueryBuilder
	extends QueryBuilder<EscolaridadeQueryBuilder>
{

	public EscolaridadeQueryBuilder()
	{
		this(IRestriction.AND);
	}

	public EscolaridadeQueryBuilder(int groupType)
	{
		super(Escolaridade.class, groupType);
	}

	@Override
	public EscolaridadeQueryBuilder somenteAtivos()
	{
		// The literal is cast to byte so the restriction compares against a Byte value rather than
		// an Integer.
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}

	public static EscolaridadeQueryBuilder and()
	{
		return new EscolaridadeQueryBuilder(IRestriction.AND);
	}
}
