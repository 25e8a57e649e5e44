/*
 * Builds queries over Conversa by chaining restrictions on the inherited group. conversaSituacao
 * keeps conversations referenced by a ConversaSituacao subquery, and sglOrigem filters by origin
 * code.
 */
package com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Conversa;

public class ConversaQueryBuilder extends QueryBuilder<ConversaQueryBuilder>{

	public ConversaQueryBuilder() {
		super(Conversa.class);
	}
	
	public ConversaQueryBuilder(int restricao) {
		super(Conversa.class, restricao);
	}
	
	public static ConversaQueryBuilder and(){
		return new ConversaQueryBuilder(IRestriction.AND);
	}
	
	public static ConversaQueryBuilder or(){
		return new ConversaQueryBuilder(IRestriction.OR);
	}

	/**
	 * Filtra pelas conversas retornadas pela subconsulta de situacao.
	 * 
	 * @param query
	 */
	public ConversaQueryBuilder conversaSituacao(ConversaSituacaoQueryBuilder query) {
		final QueryObject queryObject = query.getQueryObject();
		// The subquery is projected to conversa and compared with idConversa directly, since this
		// builder already queries Conversa itself.
		queryObject.addProjection("conversa");
		group.add( new Restriction(IRestriction.IN, "idConversa", queryObject));
		return this;
	}

	/**
	 * @param sgl
	 */
	public ConversaQueryBuilder sglOrigem(String sgl) {
		group.add( new Restriction(IRestriction.EQ, "sglOrigem", sgl));
		return this;
	}

}
