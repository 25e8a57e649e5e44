/*
 * Builds queries over ConversaMensagem by appending restrictions to the inherited group, and each
 * filter returns this so that calls chain. The message-id and date filters skip a null or zero
 * argument, whereas conversa turns null or zero into an IS NULL test. conversaSituacao nests a
 * ConversaSituacao subquery.
 */
package com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ConversaMensagem;

public class ConversaMensagemQueryBuilder extends QueryBuilder<ConversaMensagemQueryBuilder>{

	public ConversaMensagemQueryBuilder() {
		super(ConversaMensagem.class);
	}
	
	public ConversaMensagemQueryBuilder(int restricao) {
		super(ConversaMensagem.class, restricao);
	}
	
	public static ConversaMensagemQueryBuilder and(){
		return new ConversaMensagemQueryBuilder(IRestriction.AND);
	}
	
	public static ConversaMensagemQueryBuilder or(){
		return new ConversaMensagemQueryBuilder(IRestriction.OR);
	}
	
	/**
	 * Filtra pela conversa; sem id informado, filtra as mensagens sem conversa.
	 * 
	 * @param idConversa
	 */
	public ConversaMensagemQueryBuilder conversa(Long idConversa) {
		// The null check comes first, so a null Long never reaches the unboxing comparison with 0;
		// conversa(0L) matches messages with no conversation rather than all messages.
		if(idConversa == null || idConversa == 0){
			group.add( new Restriction(IRestriction.IS_NULL, "conversa", null));
		}else{
			group.add( new Restriction(IRestriction.EQ, "conversa.idConversa", idConversa));
		}
		return this;
	}

	/**
	 * @param idConversaMensagem
	 */
	public ConversaMensagemQueryBuilder conversaMensagem(Long idConversaMensagem) {
		if(idConversaMensagem != null && idConversaMensagem != 0){
			group.add( new Restriction(IRestriction.EQ, "idConversaMensagem", idConversaMensagem));
		}
		return this;
	}

	public ConversaMensagemQueryBuilder dataCadastroLT(Long dataCadastro) {
		// The comparison is strictly less than: dataCadastroLT(1000L) keeps a message stamped 999
		// and drops one stamped 1000, while null or 0 adds no bound.
		if(dataCadastro != null && dataCadastro != 0){
			group.add( new Restriction(IRestriction.LT, "dataCadastro", dataCadastro));
		}
		return this;
	}

	public ConversaMensagemQueryBuilder dataCadastroGT(Long dataCadastro) {
		if(dataCadastro != null && dataCadastro != 0){
			group.add( new Restriction(IRestriction.GT, "dataCadastro", dataCadastro));
		}
		return this;
	}

	/**
	 * Filtra pelas conversas retornadas pela subconsulta de situacao.
	 */
	public ConversaMensagemQueryBuilder conversaSituacao(ConversaSituacaoQueryBuilder query) {
		final QueryObject queryObject = query.getQueryObject();
		// Projecting conversa makes the subquery yield conversations, which are then matched
		// against each message's conversa.idConversa.
		queryObject.addProjection("conversa");
		group.add( new Restriction(IRestriction.IN, "conversa.idConversa", queryObject));
		return this;
		
	}

}
