/*
 * Builds search criteria over Operacao for the DAO layer. Each filter method appends one or more
 * Restriction objects to the inherited group and returns the same builder, so calls chain. The
 * chained restrictions are joined by the AND or OR type fixed at construction, which the static
 * and() and or() factories choose; the no-argument constructor leaves that choice to the base
 * class. Filters compare plain fields, follow dotted paths through associations, or embed a
 * subquery.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.operacao.query;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabelaPreco;

import java.util.Date;

public class OperacaoQueryBuilder extends QueryBuilder<OperacaoQueryBuilder>{

	public OperacaoQueryBuilder(){
		super(Operacao.class);
	}

	public OperacaoQueryBuilder(int groupType){
		super(Operacao.class, groupType);
	}

	public static OperacaoQueryBuilder and(){

		return new OperacaoQueryBuilder(IRestriction.AND);
	}

	public static OperacaoQueryBuilder or(){

		return new OperacaoQueryBuilder(IRestriction.OR);
	}

	public OperacaoQueryBuilder sglTipoOperacao(String sglTipoOperacao){

		this.group.add(new Restriction(IRestriction.EQ, "sglTipoOperacao", sglTipoOperacao));

		return this;
	}

	public OperacaoQueryBuilder sglOperacao(String sglOperacao){

		this.group.add(new Restriction(IRestriction.EQ, "sglOperacao", sglOperacao));

		return this;
	}

	/**
	 * The dotted path goes through the operation's price-table links, so the id compared is that
	 * of a linked price table, not a column of Operacao itself.
	 */
	public OperacaoQueryBuilder vinculadosTabelaPreco(long idTabelaPreco){

		this.group.add(new Restriction(IRestriction.EQ, "operacaoTabelaPrecoList.tabelaPreco.idTabelaPreco", idTabelaPreco));
		return this;
	}

	/**
	 * A subquery over OperacaoTabelaPreco selects the operations linked to the given table, and
	 * NOT_IN drops those ids: if table 7 links operations 3 and 5, both are excluded.
	 */
	public OperacaoQueryBuilder naoVinculadosTabelaPreco(long idTabelaPreco){

		QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(OperacaoTabelaPreco.class);
		subQuery.field("tabelaPreco.idTabelaPreco", idTabelaPreco );
		subQuery.addProjection("operacao");

		this.group.add(new Restriction(IRestriction.NOT_IN, "idOperacao", subQuery.getQueryObject()));
		return this;
	}

	/**
	 * Both bounds go into this builder's own group and are inclusive, so under AND a range from
	 * day 1 to day 10 matches days 1 through 10. Under an OR builder they become two independent
	 * alternatives.
	 */
	public OperacaoQueryBuilder vigencia(Date data){
		this.group.add(new Restriction(IRestriction.LE, "inicioVigencia", data));
		this.group.add(new Restriction(IRestriction.GE, "fimVigencia", data));
		return this;
	}

	/**
	 * A null in either bound alone is enough to match, so a row with a start but no end passes
	 * even when its start is after the given date.
	 */
	public OperacaoQueryBuilder vigenciaOuSemVigencia(Date data){
		// The OR group is the value or() uses. The date pair is nested in its own AND group,
		// the value and() uses, so it stays together as one alternative beside the two null
		// checks.
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add( new Restriction(IRestriction.IS_NULL, "inicioVigencia", null) );
		or.add( new Restriction(IRestriction.IS_NULL, "fimVigencia", null) );

		RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
		and.add( new Restriction(IRestriction.LE, "inicioVigencia", data) );
		and.add( new Restriction(IRestriction.GE, "fimVigencia", data) );
		or.add(and);

		this.group.add(or);
		return this;
	}
}
