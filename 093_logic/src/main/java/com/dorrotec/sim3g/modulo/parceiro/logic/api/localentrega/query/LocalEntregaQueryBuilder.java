/*
 * Builds query restrictions over LocalEntrega records, with each filter appending to the inherited
 * group and returning the builder for chaining. Each filter that takes an Identity adds an
 * equality restriction on the related id path when given a real id. Given null or a new identity,
 * it adds an IS_NULL restriction on the relation itself instead, so passing nothing asks for rows
 * without that link rather than skipping the filter.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localentrega.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.LocalEntrega;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.math.BigDecimal;

public class LocalEntregaQueryBuilder
	extends QueryBuilder<LocalEntregaQueryBuilder>
{
	public LocalEntregaQueryBuilder()
	{
		this(IRestriction.AND);
	}

	// groupType: IRestriction.AND or IRestriction.OR
	public LocalEntregaQueryBuilder(int groupType)
	{
		super(LocalEntrega.class, groupType);
	}

	public static LocalEntregaQueryBuilder and()
	{
		return new LocalEntregaQueryBuilder(IRestriction.AND);
	}

	public static LocalEntregaQueryBuilder or()
	{
		return new LocalEntregaQueryBuilder(IRestriction.OR);
	}

	public LocalEntregaQueryBuilder local(Identity<LocalAggregate> local)
	{
		// A new identity counts the same as null here, so it matches rows with no local instead of
		// filtering by an id.
		if (local == null || local.isNew())
		{
			this.group.add(new Restriction(IRestriction.IS_NULL, "local", null));
		}
		else
		{
			this.group.add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
		}
		return this;
	}

	public LocalEntregaQueryBuilder filial(Identity<FilialEntity> filial)
	{
		if (filial == null || filial.isNew())
		{
			this.group.add(new Restriction(IRestriction.IS_NULL, "localfilial", null));
		}
		else
		{
			// The filial is matched through the localfilial relation's idLocal, the same id field
			// name that the local filter uses.
			this.group.add(new Restriction(IRestriction.EQ, "localfilial.idLocal", filial.longValue()));
		}
		return this;
	}

	public LocalEntregaQueryBuilder numeroDiasMinimo(BigDecimal numeroDiasMinimo)
	{
		// A null count asks for rows whose numeroDiasMinimo is null, not for no filter.
		if (numeroDiasMinimo == null)
		{
			this.group.add(new Restriction(IRestriction.IS_NULL, "numeroDiasMinimo", null));
		}
		else
		{
			this.group.add(new Restriction(IRestriction.EQ, "numeroDiasMinimo", numeroDiasMinimo));
		}
		return this;
	}
	public LocalEntregaQueryBuilder usuario(Identity<UsuarioEntity> idUsuario)
	{
		if (idUsuario == null || idUsuario.isNew())
		{
			this.group.add(new Restriction(IRestriction.IS_NULL, "usuario", null));
		}
		else
		{
			this.group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario.longValue()));
		}
		return this;
	}
	public LocalEntregaQueryBuilder cepPorFaixa(String cep)
	{
		// Adds two restrictions, cepInicial <= cep and cepFinal >= cep; with an AND group, cep
		// 12345000 matches a row ranging from 12000000 to 12999999. The values are compared as
		// strings, so both sides need the same format.
		this.group.add(new Restriction(IRestriction.LE, "cepInicial", cep));
		this.group.add(new Restriction(IRestriction.GE, "cepFinal", cep));
		return this;
	}
	public LocalEntregaQueryBuilder parceiro(Identity<ClienteEntity> parceiro)
	{
		if (parceiro == null || parceiro.isNew())
		{
			this.group.add(new Restriction(IRestriction.IS_NULL, "parceiro", null));
		}
		else
		{
			this.group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", parceiro.longValue()));
		}
		return this;
	}
}
