/*
 * Builds queries over SugestaoCidade rows and reduces the matches to the set of city keys linked
 * to a sale suggestion. Restrictions accumulate in the inherited group, whose AND or OR mode is
 * fixed when the builder is constructed. add nests another builder's group, and getIdsCidade runs
 * the query.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.SugestaoCidade;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SugestaoCidadeQueryBuilder extends QueryBuilder<SugestaoCidadeQueryBuilder>{

	
	// AND or OR grouping
	public SugestaoCidadeQueryBuilder() {
		super(SugestaoCidade.class, IRestriction.AND);
	}
	
	/**
	 * restricao goes to the parent unchanged. The static and() and or() factories pass only
	 * IRestriction.AND or IRestriction.OR.
	 */
	public SugestaoCidadeQueryBuilder(int restricao) {
		super(SugestaoCidade.class, restricao);
	}
	
	public static SugestaoCidadeQueryBuilder and(){
		return  new SugestaoCidadeQueryBuilder(IRestriction.AND);
	}

	public static SugestaoCidadeQueryBuilder or(){
		return  new SugestaoCidadeQueryBuilder(IRestriction.OR);
	}

	/**
	 * b's whole group is nested as a single child. For example,
	 * and().sugestaoVenda(1).add(or()...) gives id = 1 AND (the OR'ed terms).
	 */
	public SugestaoCidadeQueryBuilder add(SugestaoCidadeQueryBuilder b){
		group.add(b.group);
		return this;
	}
	
	public SugestaoCidadeQueryBuilder sugestaoVenda(long idSugestaoVenda){
		group.add(new Restriction(IRestriction.EQ, "sugestaoVenda.idSugestaoVenda", idSugestaoVenda));
		return this;
	}
	
	public Set<Long> getIdsCidade() throws DAOException {
		List<SugestaoCidade> list = this.getLista();
		// The HashSet drops duplicates, so two rows for the same city yield one id. A null or
		// empty result gives an empty set, never null.
		Set<Long> retorno = new HashSet<Long>();
		if(list != null){
			for(SugestaoCidade t : list){
				retorno.add(t.getCidade().getPK());
			}
		}
		return retorno;
	}			
}
