/*
 * Builds queries over MixUsuario rows, and its fluent mixs filter limits them to the mixes whose
 * keys are given.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.model;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.MixUsuario;

import java.util.Set;

/**
 * 
 * Query builder para a entidade MixUsuario
 *
 */
public class MixUsuarioQueryBuilder extends QueryBuilder<MixUsuarioQueryBuilder> {

	public MixUsuarioQueryBuilder() {
		super(MixUsuario.class);
	}
	
	/**
	 * A null set leaves the query unrestricted; otherwise only rows whose mix.idMix is in the set
	 * match. It returns this for chaining.
	 */
	public MixUsuarioQueryBuilder mixs(Set<Long> mixs) {
		if (mixs != null) {
			in("mix.idMix", mixs);			
		}
		return this;
	}
		
}
