/*
 * Builds the restriction tree for querying OperacaoProdutoGrade records in the same chained style
 * as the other query builders. Each filter method adds to the inherited group and returns this
 * builder. The static and() and or() factories pick whether the chained filters must all hold or
 * only one must hold; the no-argument constructor uses AND.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.operacaoprodutograde.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.OperacaoProdutoGrade;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model.ProdutoGradeAggregate;

import java.util.Date;

public class OperacaoProdutoGradeQueryBuilder extends QueryBuilder<OperacaoProdutoGradeQueryBuilder> {
	
	public OperacaoProdutoGradeQueryBuilder(){
		this(IRestriction.AND);
	}
	
	public OperacaoProdutoGradeQueryBuilder(int groupType) {
		super(OperacaoProdutoGrade.class, groupType);
	}
	
	public static OperacaoProdutoGradeQueryBuilder and() {
		return new OperacaoProdutoGradeQueryBuilder(IRestriction.AND);
	}
	
	/**
	 * With OR, each chained filter widens the result instead of narrowing it, so a single matching
	 * filter is enough.
	 */
	public static OperacaoProdutoGradeQueryBuilder or() {
		return new OperacaoProdutoGradeQueryBuilder(IRestriction.OR);
	}
	
	public OperacaoProdutoGradeQueryBuilder sglOperacao(String sglOperacao) {
		group.add(new Restriction(IRestriction.EQ, "operacao.sglOperacao", sglOperacao));
		return this;
	}
	
	public OperacaoProdutoGradeQueryBuilder produtoGrade(Identity<ProdutoGradeAggregate> produtoGrade) {
		// Passing null does not mean any grade. It restricts the query to rows that have no
		// product grade at all.
		if(produtoGrade == null)
			group.add(new Restriction(IRestriction.IS_NULL, "produtoGrade", null));
		else
			group.add(new Restriction(IRestriction.EQ, "produtoGrade.idProdutoGrade", produtoGrade.longValue()));
		return this;
	}
	
	/**
	 * A row matches if either validity date is null, or if the date lies within the inclusive
	 * range. For example, start 10 and end 20 match data 10, 15 and 20, but not 9. The OR group is
	 * nested as a single restriction, so it still combines with the outer AND or OR group as one
	 * unit.
	 */
	public OperacaoProdutoGradeQueryBuilder vigenciaOuSemVigencia(Date data) {
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
		or.add(new Restriction(IRestriction.IS_NULL, "dataFimVigencia", null));
		
		RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
		and.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
		and.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
		
		or.add(and);
		group.add(or);
		return this;
	}
}
