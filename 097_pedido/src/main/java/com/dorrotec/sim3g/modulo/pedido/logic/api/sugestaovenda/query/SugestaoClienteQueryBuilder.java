/*
 * Builds queries over SugestaoParceiro rows and collects the partner keys linked to a sale
 * suggestion. Filters accumulate in the inherited AND or OR group chosen at construction. add
 * nests another builder's group, and getIdsCliente executes the query.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.SugestaoParceiro;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SugestaoClienteQueryBuilder extends QueryBuilder<SugestaoClienteQueryBuilder>{

	
	// AND or OR grouping
	public SugestaoClienteQueryBuilder() {
		super(SugestaoParceiro.class, IRestriction.AND);
	}
	
	public SugestaoClienteQueryBuilder(int restricao) {
		super(SugestaoParceiro.class, restricao);
	}
	
	public static SugestaoClienteQueryBuilder and(){
		return  new SugestaoClienteQueryBuilder(IRestriction.AND);
	}

	public static SugestaoClienteQueryBuilder or(){
		return  new SugestaoClienteQueryBuilder(IRestriction.OR);
	}

	/**
	 * The other builder's group becomes one nested term, so its own AND or OR mode is kept inside
	 * this group.
	 */
	public SugestaoClienteQueryBuilder add(SugestaoClienteQueryBuilder b){
		group.add(b.group);
		return this;
	}
	
	/**
	 * This is an equality filter on the owning suggestion; calling it twice with different ids
	 * under AND would require both ids at once.
	 */
	public SugestaoClienteQueryBuilder sugestaoVenda(long idSugestaoVenda){
		group.add(new Restriction(IRestriction.EQ, "sugestaoVenda.idSugestaoVenda", idSugestaoVenda));
		return this;
	}
	
	public Set<Long> getIdsCliente() throws DAOException {
		List<SugestaoParceiro> list = this.getLista();
		// Each row contributes its partner's key. Repeated partners collapse in the set, and a
		// null list returns an empty set.
		Set<Long> retorno = new HashSet<Long>();
		if(list != null){
			for(SugestaoParceiro t : list){
				retorno.add(t.getParceiro().getPK());
			}
		}
		return retorno;
	}			
}
