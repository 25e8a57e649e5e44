/*
 * Builds queries over SugestaoUsuario rows and collects the user keys linked to a sale suggestion.
 * Filters accumulate in the inherited group whose AND or OR mode is set at construction. add nests
 * another builder's group, and getIdsUsuarios executes the query.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.SugestaoUsuario;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SugestaoUsuarioQueryBuilder extends QueryBuilder<SugestaoUsuarioQueryBuilder>{

	
	// AND or OR grouping
	public SugestaoUsuarioQueryBuilder() {
		super(SugestaoUsuario.class, IRestriction.AND);
	}
	
	public SugestaoUsuarioQueryBuilder(int restricao) {
		super(SugestaoUsuario.class, restricao);
	}
	
	public static SugestaoUsuarioQueryBuilder and(){
		return  new SugestaoUsuarioQueryBuilder(IRestriction.AND);
	}

	public static SugestaoUsuarioQueryBuilder or(){
		return  new SugestaoUsuarioQueryBuilder(IRestriction.OR);
	}

	public SugestaoUsuarioQueryBuilder add(SugestaoUsuarioQueryBuilder b){
		group.add(b.group);
		return this;
	}
	
	/**
	 * This is an equality filter on the suggestion id. Under an OR builder, repeated calls match
	 * rows of any of the given suggestions.
	 */
	public SugestaoUsuarioQueryBuilder sugestaoVenda(long idSugestaoVenda){
		group.add(new Restriction(IRestriction.EQ, "sugestaoVenda.idSugestaoVenda", idSugestaoVenda));
		return this;
	}
		
	public Set<Long> getIdsUsuarios() throws DAOException {
		List<SugestaoUsuario> list = this.getLista();
		// Duplicate users collapse into one entry. Without matches, the caller receives an empty
		// set rather than null.
		Set<Long> retorno = new HashSet<Long>();
		if(list != null){
			for(SugestaoUsuario t : list){
				retorno.add(t.getUsuario().getPK());
			}
		}
		return retorno;
	}		
}
