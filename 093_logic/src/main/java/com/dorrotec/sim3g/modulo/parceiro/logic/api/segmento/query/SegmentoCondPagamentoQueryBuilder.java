/*
 * Builds a query on SegmentoCondPagamento whose only filter narrows rows to one segment's id.
 * and() and or() create builders with AND or OR as the group type.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.SegmentoCondPagamento;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;

public class SegmentoCondPagamentoQueryBuilder extends QueryBuilder<SegmentoCondPagamentoQueryBuilder> {

	public SegmentoCondPagamentoQueryBuilder() {
		// Uses the AND group, the same as and().
		this(IRestriction.AND);
	}

	public SegmentoCondPagamentoQueryBuilder(int groupType) {
		super(SegmentoCondPagamento.class, groupType);
	}

	public static SegmentoCondPagamentoQueryBuilder and() {
		return new SegmentoCondPagamentoQueryBuilder(IRestriction.AND);
	}

	public static SegmentoCondPagamentoQueryBuilder or() {
		return new SegmentoCondPagamentoQueryBuilder(IRestriction.OR);
	}

	/**
	 * Returns void, unlike the filters of the other builders, so it is called as a separate
	 * statement and the builder is then used through its own reference.
	 */
	public void segmento(Identity<SegmentoEntity> segmento) {
		group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", segmento.longValue()));
	}
}
