/*
 * Builds queries over AtendimentoContatoPessoa records by adding restrictions to one group whose
 * type, AND or OR, is fixed when the builder is constructed.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.AtendimentoContatoPessoa;

public class AtendimentoContatoPessoaQueryBuilder extends QueryBuilder<AtendimentoContatoPessoaQueryBuilder> {

	public AtendimentoContatoPessoaQueryBuilder() {
		// Uses the AND group, the same one that and() uses.
		this(IRestriction.AND);
	}

	public AtendimentoContatoPessoaQueryBuilder(int groupType) {
		super(AtendimentoContatoPessoa.class, groupType);
	}

	public static AtendimentoContatoPessoaQueryBuilder and() {
		return new AtendimentoContatoPessoaQueryBuilder(IRestriction.AND);
	}

	public static AtendimentoContatoPessoaQueryBuilder or() {
		return new AtendimentoContatoPessoaQueryBuilder(IRestriction.OR);
	}

	/**
	 * Adds the other builder's whole group as one nested element, so its restrictions are combined
	 * among themselves before they join this group.
	 */
	public AtendimentoContatoPessoaQueryBuilder add(AtendimentoContatoPessoaQueryBuilder query) {
		this.group.add(query.group);
		return this;
	}

	/**
	 * Matches the contact records of one atendimento by the id on its atendimento relation.
	 */
	public AtendimentoContatoPessoaQueryBuilder atendimento(long idAtendimento) {
		group.add(new Restriction(IRestriction.EQ, "atendimento.idAtendimento", idAtendimento));
		return this;
	}
}
