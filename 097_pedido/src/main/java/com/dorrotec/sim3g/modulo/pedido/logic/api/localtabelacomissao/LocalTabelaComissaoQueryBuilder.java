/*
 * Builds queries over LocalTabelaComissao on the shared QueryBuilder base. The one filter,
 * tipoUsuario, adds an equality to the group and returns this, so calls can be chained.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.localtabelacomissao;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaComissao;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipousuario.model.TipoUsuarioEntity;

/**
 * Query builder for LocalTabelaComissao. The no-arg constructor uses the AND group, the same as
 * and(). or() uses OR.
 */
public class LocalTabelaComissaoQueryBuilder extends QueryBuilder<LocalTabelaComissaoQueryBuilder>
{
	public LocalTabelaComissaoQueryBuilder()
	{
		this(IRestriction.AND);
	}

	public LocalTabelaComissaoQueryBuilder(int groupType)
	{
		super(LocalTabelaComissao.class, groupType);
	}

	public static LocalTabelaComissaoQueryBuilder and()
	{
		return new LocalTabelaComissaoQueryBuilder(IRestriction.AND);
	}

	public static LocalTabelaComissaoQueryBuilder or()
	{
		return new LocalTabelaComissaoQueryBuilder(IRestriction.OR);
	}

	public LocalTabelaComissaoQueryBuilder tipoUsuario(Identity<TipoUsuarioEntity> tipoUsuario)
	{
		// When the identity fails this check, no restriction is added and user type does not
		// narrow the result. LocalTipoPedidoQueryBuilder handles the same case with IS NULL
		// instead.
		if (ModelUtil.isNotEmptyAndNotNew(tipoUsuario))
		{
			group.add(new Restriction(IRestriction.EQ, "tipoUsuario.idTipoUsuario", tipoUsuario.longValue()));
		}

		return this;
	}
}
