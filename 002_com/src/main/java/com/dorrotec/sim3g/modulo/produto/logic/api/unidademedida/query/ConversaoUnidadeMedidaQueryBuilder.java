/*
 * Builds filters over ConversaoUnidadeMedida rows and turns the matches into
 * ConversaoUnidadeMedidaTO objects. Each filter method adds one Restriction to the inherited group
 * and returns the same builder, so calls can be chained. The AND or OR type chosen at construction
 * decides how the added restrictions combine. getConversaoUnidadeMedidaTOList runs the built query
 * through getLista and wraps each result.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ConversaoUnidadeMedida;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.ConversaoUnidadeMedidaTO;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ConversaoUnidadeMedidaQueryBuilder extends QueryBuilder<ConversaoUnidadeMedidaQueryBuilder>{

	/**
	 * Defaults to AND, so every chained filter must hold.
	 */
	public ConversaoUnidadeMedidaQueryBuilder(){
		this(IRestriction.AND);
	}
	
	public ConversaoUnidadeMedidaQueryBuilder(int type) {
		super(ConversaoUnidadeMedida.class, type);
	}
	
	public static ConversaoUnidadeMedidaQueryBuilder and() {
		return new ConversaoUnidadeMedidaQueryBuilder(IRestriction.AND);
	}

	public static ConversaoUnidadeMedidaQueryBuilder or() {
		return new ConversaoUnidadeMedidaQueryBuilder(IRestriction.OR);
	}
	
	/**
	 * Matches on the origin unit's id through a nested property path; a null argument is passed to
	 * the Restriction as is.
	 */
	public ConversaoUnidadeMedidaQueryBuilder unidadeMedidaOrigem(Long unidMedida){
		group.add( new Restriction( IRestriction.EQ, "unidadeMedidaOrigem.idUnidadeMedida", unidMedida));
		return this;
	}
	
	public ConversaoUnidadeMedidaQueryBuilder unidadeMedidaDestino(Long unidMedida){
		group.add( new Restriction( IRestriction.EQ, "unidadeMedidaDestino.idUnidadeMedida", unidMedida));
		return this;
	}
	
	/**
	 * An empty set adds no restriction, so the query stays unfiltered by unit instead of matching
	 * nothing. The IN test is made against the destination unit id.
	 */
	public ConversaoUnidadeMedidaQueryBuilder unidadeMedidas(Set<Long> um){
		if(um.size() > 0)
			group.add( new Restriction( IRestriction.IN, "unidadeMedidaDestino.idUnidadeMedida", um));
		return this;
	}
	
	/**
	 * Keeps the order returned by getLista; an empty result gives an empty list, not null.
	 */
	public List<ConversaoUnidadeMedidaTO> getConversaoUnidadeMedidaTOList() throws WSException{
		final List<ConversaoUnidadeMedida> list = this.getLista();
		final List<ConversaoUnidadeMedidaTO> listTO = new ArrayList<ConversaoUnidadeMedidaTO>();
		for (ConversaoUnidadeMedida conversaoUnidadeMedida : list) {
			ConversaoUnidadeMedidaTO conversaoUnidadeMedidaTO = new ConversaoUnidadeMedidaTO(conversaoUnidadeMedida);
			listTO.add(conversaoUnidadeMedidaTO);
		}
		return listTO;
	}
}
