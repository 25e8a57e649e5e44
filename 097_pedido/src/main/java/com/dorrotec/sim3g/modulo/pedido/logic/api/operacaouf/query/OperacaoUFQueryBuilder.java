/*
 * Assembles filters for OperacaoUF queries, as in descricao("x").sglOperacao("y"). Each method
 * appends one restriction to the builder's single AND group and returns the builder so calls
 * chain. Related rows are matched by dotted paths to their id or code columns.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.operacaouf.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.OperacaoUF;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;

public class OperacaoUFQueryBuilder extends QueryBuilder<OperacaoUFQueryBuilder> {

	public OperacaoUFQueryBuilder() {
		// The AND group is passed explicitly; every filter below is added to that one group.
		super(OperacaoUF.class, IRestriction.AND);
	}
	public OperacaoUFQueryBuilder descricao(String descricao) {
		// Uses CONTAINS, unlike the other filters here, which use EQ.
		group.add(new Restriction(IRestriction.CONTAINS, "descricao", descricao));
		return this;
	}
	/**
	 * The identity is unwrapped with longValue when the method is called, so passing null throws a
	 * NullPointerException instead of skipping the filter.
	 */
	public OperacaoUFQueryBuilder unidadeFederativa(Identity<UnidadeFederativaEntity> idUnidadeFederativa) {
		group.add(new Restriction(IRestriction.EQ, "unidadeFederativa.idUnidadeFederativa", idUnidadeFederativa.longValue()));
		return this;
	}

	public OperacaoUFQueryBuilder sglOperacao(String sglOperacao) {
		group.add(new Restriction(IRestriction.EQ, "operacao.sglOperacao", sglOperacao));
		return this;
	}

	/**
	 * Unwraps the identity the same way as unidadeFederativa and matches the segment by its id
	 * only.
	 */
	public OperacaoUFQueryBuilder segmento(Identity<SegmentoEntity> idSegmento) {
		group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", idSegmento.longValue()));
		return this;
	}

}
