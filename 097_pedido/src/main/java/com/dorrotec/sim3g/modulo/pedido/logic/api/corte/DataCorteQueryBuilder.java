/*
 * Builds query criteria for DataCorte records. Each filter method appends one equality,
 * case-insensitive equality or IN restriction to the inherited group and returns the builder, so
 * calls can be chained. The restriction type given at construction decides whether the accumulated
 * restrictions are joined with AND or OR.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.corte;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.DataCorte;

import java.util.Set;

public class DataCorteQueryBuilder extends QueryBuilder<DataCorteQueryBuilder>
{

	/**
	 * @wbp.parser.constructor
	 */
	public DataCorteQueryBuilder()
	{
		// Defaults to AND, so every chained filter must match.
		this(IRestriction.AND);
	}

	/**
	 * @wbp.parser.constructor
	 */
	public DataCorteQueryBuilder(int restrictionType)
	{
		super(DataCorte.class, restrictionType);
	}

	public static DataCorteQueryBuilder and()
	{
		return new DataCorteQueryBuilder(IRestriction.AND);
	}

	public static DataCorteQueryBuilder or()
	{
		return new DataCorteQueryBuilder(IRestriction.OR);
	}

	public DataCorteQueryBuilder sglDataCorte(String sglDataCorte)
	{
		this.group.add(new Restriction(IRestriction.EQ, "sglDataCorte", sglDataCorte));
		return this;
	}

	public DataCorteQueryBuilder segmento(long idSegmento)
	{
		this.group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", idSegmento));
		return this;
	}

	public DataCorteQueryBuilder regiao(long idRegiao)
	{
		this.group.add(new Restriction(IRestriction.EQ, "regiao.idRegiao", idRegiao));
		return this;
	}

	public DataCorteQueryBuilder dataPedido(String dataPedido)
	{
		// Dates are matched as text with case ignored, not compared as date values.
		this.group.add(new Restriction(IRestriction.EQ_IGNORE_CASE, "dataPedido", dataPedido));
		return this;
	}

	public DataCorteQueryBuilder dataEntrega(String dataEntrega)
	{
		this.group.add(new Restriction(IRestriction.EQ_IGNORE_CASE, "dataEntrega", dataEntrega));
		return this;
	}

	/**
	 * Overload for several segments: the IN restriction matches a row whose segment id is any
	 * member of the set.
	 */
	public DataCorteQueryBuilder segmento(Set<Long> idsSegmento)
	{
		this.group.add(new Restriction(IRestriction.IN, "segmento.idSegmento", idsSegmento));
		return this;
	}

	public DataCorteQueryBuilder regiao(Set<Long> idsRegiao)
	{
		this.group.add(new Restriction(IRestriction.IN, "regiao.idRegiao", idsRegiao));
		return this;
	}
}
