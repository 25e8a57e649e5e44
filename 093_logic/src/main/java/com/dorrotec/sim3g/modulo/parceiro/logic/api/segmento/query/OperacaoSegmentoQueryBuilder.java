/*
 * Builds a query on OperacaoSegmento. Each method adds one restriction to the inherited group and
 * returns this, so calls chain. The group type, AND or OR, is fixed when the builder is created.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.OperacaoSegmento;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;

import java.math.BigDecimal;

public class OperacaoSegmentoQueryBuilder extends QueryBuilder<OperacaoSegmentoQueryBuilder> {
	
	public OperacaoSegmentoQueryBuilder() {
		// Uses the AND group, the same as and().
		this(IRestriction.AND);
	}
	
	public OperacaoSegmentoQueryBuilder(int groupType) {
		super(OperacaoSegmento.class, groupType);
	}
	
	public static OperacaoSegmentoQueryBuilder and() {
		return new OperacaoSegmentoQueryBuilder(IRestriction.AND);
	}

	public static OperacaoSegmentoQueryBuilder or() {
		return new OperacaoSegmentoQueryBuilder(IRestriction.OR);
	}
	
	public OperacaoSegmentoQueryBuilder segmento(Identity<SegmentoEntity> segmento) {
		// Compares only the id of the given identity, through the segmento association.
		group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", segmento.longValue()));
		return this;
	}
	
	public OperacaoSegmentoQueryBuilder operacao(String sglOperacao) {
		// Matches the operation's sigla ignoring case, so a value typed in lower case still
		// matches.
		group.add(new Restriction(IRestriction.EQ_IGNORE_CASE, "operacao.sglOperacao", sglOperacao));
		return this;
	}
	
	public OperacaoSegmentoQueryBuilder valor(BigDecimal valor) {
		group.add(new Restriction(IRestriction.EQ, "valor", valor));
		return this;
	}
}
