package com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.dadonomenclatura.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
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
	 * and() passes typeGroup 1 and or() passes 2; QueryBuilder receives both values unchanged.
	 */
	public static DadoNomenclaturaQueryBuilder and()
	{
		return new DadoNomenclaturaQueryBuilder(1);
	}

	public static DadoNomenclaturaQueryBuilder or()
	{
		return new DadoNomenclaturaQueryBuilder(2);
	}
	
}
