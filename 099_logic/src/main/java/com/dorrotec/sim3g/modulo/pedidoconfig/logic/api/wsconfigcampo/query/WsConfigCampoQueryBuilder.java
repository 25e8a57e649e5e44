/*
 * Builds restrictions over WsConfigCampo for the dynamic flag, the owning entity id and the
 * view-permission flag. The group type chosen through and() or or() decides whether the added
 * restrictions must all hold or any one may. Every filter method appends to the shared group and
 * returns this for chaining.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.api.wsconfigcampo.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;

public class WsConfigCampoQueryBuilder
	extends QueryBuilder<WsConfigCampoQueryBuilder>
{

	public static WsConfigCampoQueryBuilder and()
	{
		return new WsConfigCampoQueryBuilder(IRestriction.AND);
	}

	public static WsConfigCampoQueryBuilder or()
	{
		return new WsConfigCampoQueryBuilder(IRestriction.OR);
	}

	public WsConfigCampoQueryBuilder()
	{
		this(IRestriction.AND);
	}

	public WsConfigCampoQueryBuilder(int groupType)
	{
		super(WsConfigCampo.class, groupType);
	}

	public WsConfigCampoQueryBuilder dinamico(boolean idnDinamico)
	{
		// The flag column is compared with a byte value rather than a boolean: true becomes 0x01
		// and false becomes 0x00.
		if (idnDinamico)
		{
			this.group.add(new Restriction(IRestriction.EQ, "idnDinamico", (byte) 0x01));
		}
		else
		{
			this.group.add(new Restriction(IRestriction.EQ, "idnDinamico", (byte) 0x00));
		}
		return this;
	}

	public WsConfigCampoQueryBuilder entidade(long idEntidade)
	{
		// Boxes the id explicitly so the restriction holds a Long value.
		this.group.add(new Restriction(IRestriction.EQ, "entidade.idEntidade", Long.valueOf(idEntidade)));
		return this;
	}

	public WsConfigCampoQueryBuilder permiteVisualizar(boolean permiteVisualizar)
	{
		// Uses the same byte encoding as dinamico, so permiteVisualizar(true) adds
		// idnPermiteVisualizar = 1.
		if (permiteVisualizar)
		{
			this.group.add(new Restriction(IRestriction.EQ, "idnPermiteVisualizar", (byte) 0x01));
		}
		else
		{
			this.group.add(new Restriction(IRestriction.EQ, "idnPermiteVisualizar", (byte) 0x00));
		}
		return this;
	}

}
