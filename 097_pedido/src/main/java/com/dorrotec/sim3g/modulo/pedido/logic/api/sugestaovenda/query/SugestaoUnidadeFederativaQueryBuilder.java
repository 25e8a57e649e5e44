/*
 * Builds queries over SugestaoUnidadeFederativa rows and collects the federative-unit keys linked
 * to a sale suggestion. Restrictions go into the inherited group, combined by AND or OR as chosen
 * at construction. add nests another builder's group, and getIdsUF runs the query and reduces the
 * rows to distinct keys.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.SugestaoUnidadeFederativa;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SugestaoUnidadeFederativaQueryBuilder extends QueryBuilder<SugestaoUnidadeFederativaQueryBuilder>{

	
	// AND or OR grouping
	public SugestaoUnidadeFederativaQueryBuilder() {
		super(SugestaoUnidadeFederativa.class, IRestriction.AND);
	}
	
	public SugestaoUnidadeFederativaQueryBuilder(int restricao) {
		super(SugestaoUnidadeFederativa.class, restricao);
	}
	
	public static SugestaoUnidadeFederativaQueryBuilder and(){
		return  new SugestaoUnidadeFederativaQueryBuilder(IRestriction.AND);
	}

	public static SugestaoUnidadeFederativaQueryBuilder or(){
		return  new SugestaoUnidadeFederativaQueryBuilder(IRestriction.OR);
	}

	/**
	 * The argument's group is added as one child term, so its own combining mode applies only
	 * inside that term.
	 */
	public SugestaoUnidadeFederativaQueryBuilder add(SugestaoUnidadeFederativaQueryBuilder b){
		group.add(b.group);
		return this;
	}
	
	/**
	 * This adds an equality restriction on the owning suggestion's id. Each call appends another
	 * restriction and does not replace an earlier one.
	 */
	public SugestaoUnidadeFederativaQueryBuilder sugestaoVenda(long idSugestaoVenda){
		group.add(new Restriction(IRestriction.EQ, "sugestaoVenda.idSugestaoVenda", idSugestaoVenda));
		return this;
	}
	
	public Set<Long> getIdsUF() throws DAOException {
		List<SugestaoUnidadeFederativa> list = this.getLista();
		// The set holds each unit key once even if several rows point to the same unit. A null
		// result list gives an empty set, never null.
		Set<Long> retorno = new HashSet<Long>();
		if(list != null){
			for(SugestaoUnidadeFederativa t : list){
				retorno.add(t.getUnidadeFederativa().getPK());
			}
		}
		return retorno;
	}			
}
