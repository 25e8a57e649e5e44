/*
 * Builds queries over LocalTipoPedido in which each filter method adds exactly one restriction.
 * With a value, it matches the related id. Without one, it adds IS NULL on the relation itself. So
 * a filter called with no value narrows the result to rows where that relation is unset, rather
 * than leaving it unfiltered. Methods return this for chaining, and the AND or OR group picked at
 * construction joins them.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.localtipopedido.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.LocalTipoPedido;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

/**
 * Query builder for LocalTipoPedido. The no-arg constructor uses the AND group, like and(). or()
 * uses OR.
 */
public class LocalTipoPedidoQueryBuilder extends QueryBuilder<LocalTipoPedidoQueryBuilder>
{
	public LocalTipoPedidoQueryBuilder()
	{
		this(IRestriction.AND);
	}

	public LocalTipoPedidoQueryBuilder(int groupType)
	{
		super(LocalTipoPedido.class, groupType);
	}

	public static LocalTipoPedidoQueryBuilder and()
	{
		return new LocalTipoPedidoQueryBuilder(IRestriction.AND);
	}

	public static LocalTipoPedidoQueryBuilder or()
	{
		return new LocalTipoPedidoQueryBuilder(IRestriction.OR);
	}

	public LocalTipoPedidoQueryBuilder usuario(Identity<UsuarioEntity> idUsuario)
	{
		if (ModelUtil.isNotEmptyAndNotNew(idUsuario))
		{
			group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario.longValue()));
		}
		else
		{
			// A missing user adds IS NULL rather than skipping the filter.
			group.add(new Restriction(IRestriction.IS_NULL, "usuario", null));
		}
		
		return this;
	}

	public LocalTipoPedidoQueryBuilder local(Identity<LocalAggregate> idLocal)
	{
		if (ModelUtil.isNotEmptyAndNotNew(idLocal))
		{
			group.add(new Restriction(IRestriction.EQ, "local.idLocal", idLocal.longValue()));
		}
		else
		{
			group.add(new Restriction(IRestriction.IS_NULL, "local", null));
		}

		return this;
	}

	public LocalTipoPedidoQueryBuilder localFilial(Identity<FilialEntity> filial)
	{
		// This filter uses a direct null and isNew check instead of ModelUtil.isNotEmptyAndNotNew.
		// A null or new identity becomes IS NULL on localFilial.
		if (filial == null || filial.isNew())
		{
			group.add(new Restriction(IRestriction.IS_NULL, "localFilial", null));
		}
		else
		{
			// The filial id is compared with localFilial.idLocal.
			group.add(new Restriction(IRestriction.EQ, "localFilial.idLocal", filial.longValue()));
		}

		return this;
	}

	public LocalTipoPedidoQueryBuilder segmento(Identity<SegmentoEntity> segmento)
	{
		if (ModelUtil.isNotEmptyAndNotNew(segmento))
		{
			group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", segmento.longValue()));
		}
		else
		{
			group.add(new Restriction(IRestriction.IS_NULL, "segmento", null));
		}

		return this;
	}

	public LocalTipoPedidoQueryBuilder tipoPedido(Long tipoPedido)
	{
		// Only null counts as absent here, so a value of 0 still adds an equality on 0.
		if (tipoPedido != null)
		{
			group.add(new Restriction(IRestriction.EQ, "tipoPedido.idTipoPedido", tipoPedido));
		}
		else
		{
			group.add(new Restriction(IRestriction.IS_NULL, "tipoPedido", null));
		}

		return this;
	}
}
