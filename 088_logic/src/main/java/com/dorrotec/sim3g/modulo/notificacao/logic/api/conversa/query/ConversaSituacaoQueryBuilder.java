/*
 * Builds queries over ConversaSituacao rows, which reference a conversation, a message, a
 * generating user and a recipient user, and carry a notified flag. The single-id user filters skip
 * null or zero. The id-set filters skip a null or empty set in usuarioDestinatario and
 * conversaMensagem. The single-id conversa and conversaMensagem filters turn null or zero into IS
 * NULL tests. Several methods take another builder and nest its query object as an IN or NOT IN
 * subquery.
 */
package com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ConversaSituacao;

import java.util.Set;

public class ConversaSituacaoQueryBuilder extends QueryBuilder<ConversaSituacaoQueryBuilder>{

	public ConversaSituacaoQueryBuilder() {
		super(ConversaSituacao.class);
	}
	
	public ConversaSituacaoQueryBuilder(int restricao) {
		super(ConversaSituacao.class, restricao);
	}
	
	public static ConversaSituacaoQueryBuilder and(){
		return new ConversaSituacaoQueryBuilder(IRestriction.AND);
	}
	
	public static ConversaSituacaoQueryBuilder or(){
		return new ConversaSituacaoQueryBuilder(IRestriction.OR);
	}

	/**
	 * @param notificado gravado como byte 1 ou 0
	 */
	public ConversaSituacaoQueryBuilder notificado(boolean notificado) {
		// Both ternary branches are cast, so the value boxed into the restriction is a Byte rather
		// than an Integer; true compares idnNotificado with 1.
		group.add( new Restriction(IRestriction.EQ, "idnNotificado", (notificado ? (byte)1 : (byte)0) ));
		return this;
	}

	/**
	 * Filtra pela conversa; sem id informado, filtra as situacoes sem conversa.
	 * 
	 * @param idConversa
	 */
	public ConversaSituacaoQueryBuilder conversa(Long idConversa) {
		// Null or 0 selects rows whose conversa is null instead of dropping the filter, unlike
		// usuarioDestinatario below.
		if(idConversa == null || idConversa == 0){
			group.add( new Restriction(IRestriction.IS_NULL, "conversa", null));
		}else{
			group.add( new Restriction(IRestriction.EQ, "conversa.idConversa", idConversa));
		}
		return this;
	}

	/**
	 * @param idUsuario
	 */
	public ConversaSituacaoQueryBuilder usuarioDestinatario(Long idUsuario) {
		if(idUsuario != null && idUsuario != 0){
			group.add( new Restriction(IRestriction.EQ, "usuarioDestinatario.idUsuario", idUsuario));
		}
		return this;
	}

	/**
	 * @param idUsuario destinatario a ser excluido
	 */
	public ConversaSituacaoQueryBuilder usuarioDestinatarioNE(Long idUsuario) {
		if(idUsuario != null && idUsuario != 0){
			// usuarioDestinatarioNE(5L) keeps rows whose recipient is any user other than 5; null
			// or 0 adds nothing.
			group.add( new Restriction(IRestriction.NE, "usuarioDestinatario.idUsuario", idUsuario));
		}
		return this;
	}
	
	/**
	 * @param ids
	 */
	public ConversaSituacaoQueryBuilder usuarioDestinatario(Set<Long> ids) {
		// A null or empty set adds no restriction at all, so the results are left unfiltered by
		// recipient rather than made empty.
		if(ids != null && !ids.isEmpty()){
			group.add( new Restriction(IRestriction.IN, "usuarioDestinatario.idUsuario", ids));
		}
		return this;
	}
	
	/**
	 * @param ids
	 */
	public ConversaSituacaoQueryBuilder conversaMensagem(Set<Long> ids) {
		if(ids != null && !ids.isEmpty()){
			group.add( new Restriction(IRestriction.IN, "conversaMensagem.idConversaMensagem", ids));
		}
		return this;
	}

	/**
	 * @param query subconsulta de mensagens
	 */
	public ConversaSituacaoQueryBuilder conversaMensagem(ConversaMensagemQueryBuilder query) {
		// Filters by the message ids produced by the ConversaMensagem subquery; unlike
		// conversaSituacao in the other builders, this method adds no projection.
		group.add( new Restriction(IRestriction.IN, "conversaMensagem.idConversaMensagem", query.getQueryObject()));
		return this;
	}

	/**
	 * @param idUsuario
	 */
	public ConversaSituacaoQueryBuilder usuarioGerador(Long idUsuario) {
		if(idUsuario != null && idUsuario != 0){
			group.add( new Restriction(IRestriction.EQ, "usuarioGerador.idUsuario", idUsuario));
		}
		return this;
	}

	/**
	 * Filtra pela mensagem; sem id informado, filtra as situacoes sem mensagem.
	 * 
	 * @param idConversaMensagem
	 */
	public ConversaSituacaoQueryBuilder conversaMensagem(Long idConversaMensagem) {
		// conversaMensagem(0L) matches situations with no message, while conversaMensagem(5L)
		// matches only those for message 5.
		if(idConversaMensagem == null || idConversaMensagem == 0){
			group.add( new Restriction(IRestriction.IS_NULL, "conversaMensagem", null));
		}else{
			group.add( new Restriction(IRestriction.EQ, "conversaMensagem.idConversaMensagem", idConversaMensagem));
		}
		return this;
	}

	/**
	 * @param query subconsulta de situacoes
	 */
	public ConversaSituacaoQueryBuilder conversaSituacao(ConversaSituacaoQueryBuilder query) {
		// Nests a second ConversaSituacao query and matches rows by their own idConversaSituacao.
		group.add( new Restriction(IRestriction.IN, "idConversaSituacao", query.getQueryObject()));
		return this;
	}

	/**
	 * @param sglOrigem
	 */
	public ConversaSituacaoQueryBuilder sglOrigem(String sglOrigem) {
		group.add( new Restriction(IRestriction.EQ, "conversa.sglOrigem", sglOrigem));
		return this;
	}

	/**
	 * @param query subconsulta das conversas a excluir
	 */
	public ConversaSituacaoQueryBuilder conversa_notIn(ConversaQueryBuilder query) {
		// Excludes rows whose conversation id appears in the results of the Conversa subquery.
		group.add( new Restriction(IRestriction.NOT_IN, "conversa.idConversa", query.getQueryObject()));
		return this;
	}

	/**
	 * @param ids
	 */
	public ConversaSituacaoQueryBuilder conversa(Set<Long> ids) {
		group.add( new Restriction(IRestriction.IN, "conversa.idConversa", ids));
		return this;
	}

}
