/*
 * Builds queries over MixLocal rows, and its fluent mixs filter limits them to the mixes whose
 * keys are given.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.model;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.MixLocal;

import java.util.Set;

/**
 * 
 * Query builder para a entidade MixLocal
 *
 */
public class MixLocalQueryBuilder extends QueryBuilder<MixLocalQueryBuilder> {

	public MixLocalQueryBuilder() {
		super(MixLocal.class);
	}
	
	/**
	 * A null set adds no restriction; otherwise rows are kept only when mix.idMix is in the set.
	 * Either way it returns this for chaining.
	 */
	public MixLocalQueryBuilder mixs(Set<Long> mixs) {
		if (mixs != null) {
			in("mix.idMix", mixs);			
		}
		return this;
	}
		
}
