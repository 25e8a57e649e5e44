/*
 * Builds query restrictions on MixPremiacao and collects them in one group joined by AND or OR.
 * Each filter method returns the builder so calls can be chained, and add nests another builder's
 * group as one condition.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.mixpremiacao.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.MixPremiacao;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.query.MixProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.query.MixQueryBuilder;

/**
 * Classe MixPremiacaoQueryBuilder.
 * 
 * Função: Query de MixPremiacao
 * 
 */
public class MixPremiacaoQueryBuilder extends QueryBuilder<MixProdutoQueryBuilder> {

	/**
	 * Construtor com o tipo de agrupamento (1 = AND, 2 = OR).
	 */
	public MixPremiacaoQueryBuilder(int groupType) {		
		super(MixPremiacao.class, groupType);
	}
	
	/**
	 * Default constructor.
	 */
	public MixPremiacaoQueryBuilder() {		
		this(IRestriction.AND);
	}

	public MixPremiacaoQueryBuilder mix(MixQueryBuilder query) {
		// Matches awards whose mix id is among the ids selected by the given mix query (an IN
		// subquery).
		group.add(new Restriction(IRestriction.IN,"mix.idMix",query.getQueryObject()));
		return this;
	}	
	
	public MixPremiacaoQueryBuilder mix(Identity<MixAggregate> mix) {
		// Equality on the mix id; a null identity throws NullPointerException.
		group.add(new Restriction(IRestriction.EQ,"mix.idMix",mix.longValue()));
		return this;
	}	
			
	/**
	 * Shortcut for a builder whose conditions must all hold.
	 */
	public static MixPremiacaoQueryBuilder and() {
		return new MixPremiacaoQueryBuilder(IRestriction.AND);		
	}
	
	/**
	 * Shortcut for a builder where any one condition is enough.
	 */
	public static MixPremiacaoQueryBuilder or() {
		return new MixPremiacaoQueryBuilder(IRestriction.OR);
	}
	
	public MixPremiacaoQueryBuilder add(MixPremiacaoQueryBuilder query) {
		// The nested group keeps its own operator: and().mix(a).add(or().mix(b).mix(c)) means mix
		// = a AND (mix = b OR mix = c).
		group.add(query.group);
		return this;
	}	
}
