/*
 * Builds queries over AtendimentoImagem records by chaining restrictions into one group, AND by
 * default. They can filter by one or several atendimentos and by byte flag fields.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.AtendimentoImagem;

import java.util.Set;

public class AtendimentoImagemQueryBuilder extends QueryBuilder<AtendimentoImagemQueryBuilder> {

	public AtendimentoImagemQueryBuilder() {
		// Uses the AND group, the same one that and() uses.
		super(AtendimentoImagem.class, IRestriction.AND);
	}
	
	public AtendimentoImagemQueryBuilder(int groupType) {
		super(AtendimentoImagem.class, groupType);
	}

	public static AtendimentoImagemQueryBuilder and() {
		return new AtendimentoImagemQueryBuilder(IRestriction.AND);
	}

	/**
	 * The set must not be null. An empty set adds no restriction, so the query is not narrowed by
	 * atendimento at all, instead of matching nothing.
	 */
	public AtendimentoImagemQueryBuilder atendimentos(Set<Long> idsAtendimentos) {
		if (idsAtendimentos.size() > 0)
			this.group.add(new Restriction(IRestriction.IN, "atendimento.idAtendimento", idsAtendimentos));
		return this;
	}

	public AtendimentoImagemQueryBuilder atendimento(Long idAtendimento) {
		group.add(new Restriction(IRestriction.EQ, "atendimento.idAtendimento", idAtendimento));
		return this;
	}

	/**
	 * Each idn method adds an equality test on the byte field of the same name; in an AND builder
	 * several calls must all match.
	 */
	public AtendimentoImagemQueryBuilder idnPrioridadeAcao(byte value) {
		group.add(new Restriction(IRestriction.EQ, "idnPrioridadeAcao", value));
		return this;
	}

	public AtendimentoImagemQueryBuilder idnAcaoConcorrencia(byte value) {
		group.add(new Restriction(IRestriction.EQ, "idnAcaoConcorrencia", value));
		return this;
	}

	public AtendimentoImagemQueryBuilder idnFimAtendimento(byte value) {
		group.add(new Restriction(IRestriction.EQ, "idnFimAtendimento", value));
		return this;
	}

	public AtendimentoImagemQueryBuilder idnInicioAtendimento(byte value) {
		group.add(new Restriction(IRestriction.EQ, "idnInicioAtendimento", value));
		return this;
	}
	
}
