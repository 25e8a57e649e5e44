/*
 * Builds queries over AtendimentoUsuario records by adding restrictions to one group whose type,
 * AND or OR, is set at construction.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.AtendimentoUsuario;

public class AtendimentoUsuarioQueryBuilder extends QueryBuilder<AtendimentoUsuarioQueryBuilder> {

	public AtendimentoUsuarioQueryBuilder() {
		// Uses the AND group, the same one that and() uses.
		this(IRestriction.AND);
	}

	public AtendimentoUsuarioQueryBuilder(int groupType) {
		super(AtendimentoUsuario.class, groupType);
	}

	public static AtendimentoUsuarioQueryBuilder and() {
		return new AtendimentoUsuarioQueryBuilder(IRestriction.AND);
	}

	public static AtendimentoUsuarioQueryBuilder or() {
		return new AtendimentoUsuarioQueryBuilder(IRestriction.OR);
	}

	/**
	 * Nests the other builder's group as a single element, so an or() builder's tests are grouped
	 * before joining this one.
	 */
	public AtendimentoUsuarioQueryBuilder add(AtendimentoUsuarioQueryBuilder query) {
		this.group.add(query.group);
		return this;
	}

	/**
	 * Matches user links of one atendimento by its id.
	 */
	public AtendimentoUsuarioQueryBuilder atendimento(long idAtendimento) {
		group.add(new Restriction(IRestriction.EQ, "atendimento.idAtendimento", idAtendimento));
		return this;
	}
}
