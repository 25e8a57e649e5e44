package com.dorrotec.sim3g.modulo.notificacao.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.NotificacaoPeriodo;

public class NotificacaoPeriodoQueryBuilder extends QueryBuilder<NotificacaoPeriodoQueryBuilder> {

	public NotificacaoPeriodoQueryBuilder() {
		super(NotificacaoPeriodo.class);
	}

	public NotificacaoPeriodoQueryBuilder(int restricao) {
		super(NotificacaoPeriodo.class, restricao);
	}
	/**
	 * and() passes AND and or() passes OR as restricao. This builder adds no field filters of its
	 * own.
	 */
	public static NotificacaoPeriodoQueryBuilder and() {
		return new NotificacaoPeriodoQueryBuilder(IRestriction.AND);
	}
	public static NotificacaoPeriodoQueryBuilder or() {
		return new NotificacaoPeriodoQueryBuilder(IRestriction.OR);
	}
}
