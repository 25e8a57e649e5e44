/*
 * Builds query restrictions over ProdutoReOIdentificada links between a recommended product and an
 * identified occurrence. It can filter either side by one id or by a set of ids. The static and()
 * and or() create builders whose added restrictions are combined with AND or OR. Every filter
 * method returns the same builder, so calls can be chained.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;

import java.util.Set;

public class ProdutoReOIdentificadaQueryBuilder extends QueryBuilder<ProdutoReOIdentificadaQueryBuilder>
{

	public ProdutoReOIdentificadaQueryBuilder(int groupType)
	{
		super(ProdutoReOIdentificada.class, groupType);
	}

	public static ProdutoReOIdentificadaQueryBuilder and()
	{
		return new ProdutoReOIdentificadaQueryBuilder(IRestriction.AND);
	}

	public static ProdutoReOIdentificadaQueryBuilder or()
	{
		return new ProdutoReOIdentificadaQueryBuilder(IRestriction.OR);
	}

	/**
	 * Adds an equality filter on the recommended product id only for a non-null identity that is
	 * not new. Otherwise the builder comes back unchanged and the query is not narrowed by this
	 * side.
	 */
	public ProdutoReOIdentificadaQueryBuilder produtoRecomendado(Identity<ProdutoRecomendado> prodRec)
	{
		if (prodRec != null && prodRec.isNew() == false)
		{
			group.add(new Restriction(IRestriction.EQ, "produtoRecomendado.idProdutoRecomendado", prodRec.longValue()));
		}

		return this;
	}

	public ProdutoReOIdentificadaQueryBuilder ocorrenciaIdentificada(Identity<OcorrenciaIdentificada> ocorrenciaIdent)
	{
		if (ocorrenciaIdent != null && ocorrenciaIdent.isNew() == false)
		{
			group.add(new Restriction(IRestriction.EQ, "ocorrenciaIdentificada.idOcorrenciaIdentificada", ocorrenciaIdent.longValue()));
		}

		return this;
	}

	/**
	 * The set overloads hand the ids to the inherited in() on the same property path as the
	 * matching single-identity filter.
	 */
	public ProdutoReOIdentificadaQueryBuilder ocorrenciaIdentificada(Set<Long> ocorrencias)
	{
		in("ocorrenciaIdentificada.idOcorrenciaIdentificada", ocorrencias);
		return this;
	}

	public ProdutoReOIdentificadaQueryBuilder produtoRecomendado(Set<Long> recomendados)
	{
		in("produtoRecomendado.idProdutoRecomendado", recomendados);
		return this;
	}

}
