/*
 * Query builder over OcorrenciaIdentificada with one filter, the owning Atendimento's id; no group
 * type is passed to the superclass constructor.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;

public class OcorrenciaIdentificadaAtendimentoQueryBuilder extends QueryBuilder<OcorrenciaIdentificadaAtendimentoQueryBuilder> {

	public OcorrenciaIdentificadaAtendimentoQueryBuilder() {
		super(OcorrenciaIdentificada.class);
	}

	/**
	 * Adds an equality on atendimento.idAtendimento and returns this for chaining.
	 */
	public OcorrenciaIdentificadaAtendimentoQueryBuilder ocorrenciaIdentificadaPorAtendimento(long pk) {
		group.add(new Restriction(IRestriction.EQ, "atendimento.idAtendimento", pk));
		return this;
	}
}
