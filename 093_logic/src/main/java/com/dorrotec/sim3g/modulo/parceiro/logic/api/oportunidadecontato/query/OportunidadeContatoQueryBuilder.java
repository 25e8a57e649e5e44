/*
 * Builds restrictions for querying OportunidadeContato records. Each filter method adds one
 * restriction to the inherited group and returns the builder for chaining. The restrictions are
 * combined with AND or OR, as chosen at construction.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadecontato.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.OportunidadeContato;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.OportunidadeEntity;

public class OportunidadeContatoQueryBuilder extends QueryBuilder<OportunidadeContatoQueryBuilder>{

	public OportunidadeContatoQueryBuilder(int restricao) {
		super(OportunidadeContato.class, restricao);
	}

	/**
	 * With no argument, restrictions are combined with AND.
	 */
	public OportunidadeContatoQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public static OportunidadeContatoQueryBuilder and() {
		return new OportunidadeContatoQueryBuilder(IRestriction.AND);
	}

	public static OportunidadeContatoQueryBuilder or() {
		return new OportunidadeContatoQueryBuilder(IRestriction.OR);
	}
	
	/**
	 * Always adds an equality restriction on the value held by the identity.
	 */
	public OportunidadeContatoQueryBuilder oportunidade(Identity<OportunidadeEntity> idOportunidade){
		group.add(
				new Restriction(IRestriction.EQ, "oportunidade.idOportunidade", idOportunidade.longValue()));
		return this;
	}
	
	public OportunidadeContatoQueryBuilder oportunidade(Long idOportunidade){
		
		// Null and 0 both mean "no opportunity". For example, oportunidade(0L) adds an IS_NULL
		// restriction on the oportunidade path, while oportunidade(5L) adds
		// oportunidade.idOportunidade = 5.
		if(idOportunidade != null && idOportunidade != 0){
			group.add(new Restriction(IRestriction.EQ, "oportunidade.idOportunidade", idOportunidade));	
		}else{
			group.add(new Restriction(IRestriction.IS_NULL, "oportunidade", null));
		}
		return this;
	}
	
}
