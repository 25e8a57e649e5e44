/*
 * Query builder for ConversaMensagemAnexo entities with no filters of its own. Its and and or
 * factories construct a builder by passing IRestriction.AND or IRestriction.OR to the superclass
 * constructor.
 */
package com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.ConversaMensagemAnexo;

public class ConversaMensagemAnexoQueryBuilder extends QueryBuilder<ConversaMensagemAnexoQueryBuilder>{

	public ConversaMensagemAnexoQueryBuilder() {
		super(ConversaMensagemAnexo.class);
	}
	
	public ConversaMensagemAnexoQueryBuilder(int restricao) {
		super(ConversaMensagemAnexo.class, restricao);
	}
	
	public static ConversaMensagemAnexoQueryBuilder and(){
		return new ConversaMensagemAnexoQueryBuilder(IRestriction.AND);
	}
	
	public static ConversaMensagemAnexoQueryBuilder or(){
		return new ConversaMensagemAnexoQueryBuilder(IRestriction.OR);
	}

}
