/*
 * Builds queries over Notificacao records. Each filter method appends an equality restriction to
 * the inherited group and returns the builder, so calls chain. The and() and or() factories set
 * whether the group joins those restrictions with AND or with OR.
 */
package com.dorrotec.sim3g.modulo.notificacao.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Notificacao;

/**
 * 
 * Query builder do model Notificacao.
 *
 */
public class NotificacaoQueryBuilder extends QueryBuilder<NotificacaoQueryBuilder> {

	public NotificacaoQueryBuilder() {
		super(Notificacao.class);
	}

	public NotificacaoQueryBuilder(int restricao) {
		super(Notificacao.class, restricao);
	}

	public static NotificacaoQueryBuilder and() {
		return new NotificacaoQueryBuilder(IRestriction.AND);
	}

	public static NotificacaoQueryBuilder or() {
		return new NotificacaoQueryBuilder(IRestriction.OR);
	}

	public NotificacaoQueryBuilder usuario(long idUsuario) {
		// The path usuario.idUsuario filters through the associated user, not through a column of
		// the notification itself.
		group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario));
		return this;
	}

	public NotificacaoQueryBuilder idOrigem(long idOrigem) {
		group.add(new Restriction(IRestriction.EQ, "idOrigem", idOrigem));
		return this;
	}

	public NotificacaoQueryBuilder sglOrigem(String sglOrigem) {
		group.add(new Restriction(IRestriction.EQ, "sglOrigem", sglOrigem));
		return this;
	}

	public NotificacaoQueryBuilder sglPeriodo(String sglPeriodo) {
		// Matches the code of the linked period, so a notification is kept only when its
		// notificacaoPeriodo.sglPeriodo equals the argument.
		group.add(new Restriction(IRestriction.EQ, "notificacaoPeriodo.sglPeriodo", sglPeriodo));
		return this;
	}
}
