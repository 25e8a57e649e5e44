/*
 * Query builder bound to DadoNomenclatura. The typeGroup passed to the constructor decides how the
 * restrictions added later are combined. The static and() and or() methods are shortcuts for the
 * two grouping modes.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.dadonomenclatura.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.DadoNomenclatura;

public class DadoNomenclaturaQueryBuilder extends QueryBuilder<DadoNomenclaturaQueryBuilder>
{
	public DadoNomenclaturaQueryBuilder()
	{
		super(DadoNomenclatura.class);
	}

	public DadoNomenclaturaQueryBuilder(int typeGroup)
	{
		super(DadoNomenclatura.class, typeGroup);
	}

	/**
	 * and() passes typeGroup AND and or() passes OR; QueryBuilder receives both values unchanged.
	 */
	public static DadoNomenclaturaQueryBuilder and()
	{
		return new DadoNomenclaturaQueryBuilder(IRestriction.AND);
	}

	public static DadoNomenclaturaQueryBuilder or()
	{
		return new DadoNomenclaturaQueryBuilder(IRestriction.OR);
	}
	
}
