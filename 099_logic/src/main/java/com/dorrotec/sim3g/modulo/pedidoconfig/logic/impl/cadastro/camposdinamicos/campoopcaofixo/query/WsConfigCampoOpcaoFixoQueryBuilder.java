/*
 * Builds query restrictions for WsConfigCampoOpcaoFixo rows, filtered by the id of their parent
 * WsConfigCampo. and() and or() choose whether the restrictions in the group must all hold or any
 * one may. campo and campos each add one restriction to the inherited group and return the
 * builder, so filters chain, e.g. and().campo(5).
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.camposdinamicos.campoopcaofixo.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampoOpcaoFixo;

import java.util.Set;

public class WsConfigCampoOpcaoFixoQueryBuilder
	extends QueryBuilder<WsConfigCampoOpcaoFixoQueryBuilder>
{

	public static WsConfigCampoOpcaoFixoQueryBuilder and()
	{
		return new WsConfigCampoOpcaoFixoQueryBuilder(IRestriction.AND);
	}

	public static WsConfigCampoOpcaoFixoQueryBuilder or()
	{
		return new WsConfigCampoOpcaoFixoQueryBuilder(IRestriction.OR);
	}

	public WsConfigCampoOpcaoFixoQueryBuilder()
	{
		this(IRestriction.AND);
	}

	public WsConfigCampoOpcaoFixoQueryBuilder(int groupType)
	{
		super(WsConfigCampoOpcaoFixo.class, groupType);
	}

	public WsConfigCampoOpcaoFixoQueryBuilder campo(long idCampo)
	{
		// Compares through the association path wsConfigCampo.idWsConfigCampo, so the id given is
		// the parent field's id, not the option's own.
		this.group.add(new Restriction(IRestriction.EQ, "wsConfigCampo.idWsConfigCampo", idCampo));
		return this;
	}
	
	public WsConfigCampoOpcaoFixoQueryBuilder campos(Set<Long> idWsConfigCampo)
	{
		// Uses IN with the set as given; for example, {3, 7} selects the options belonging to
		// either parent field.
		this.group.add(new Restriction(IRestriction.IN, "wsConfigCampo.idWsConfigCampo", idWsConfigCampo));
		return this;
	}

}
