/*
 * Builds restrictions over RotaTipoAtendimento rows by its rota and tipoAtendimento references,
 * description and active flag. Each method appends to the inherited group and returns the builder
 * for chaining. The group type set at construction decides whether the restrictions combine as AND
 * or OR.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.RotaTipoAtendimento;

public class RotaTipoAtendimentoQueryBuilder extends QueryBuilder<RotaTipoAtendimentoQueryBuilder> {

	/**
	 * The no-argument constructor uses group type AND, the same as and().
	 */
	public RotaTipoAtendimentoQueryBuilder() {
		this(IRestriction.AND);
	}

	public RotaTipoAtendimentoQueryBuilder(int groupType) {
		super(RotaTipoAtendimento.class, groupType);
	}

	public static RotaTipoAtendimentoQueryBuilder and() {
		return new RotaTipoAtendimentoQueryBuilder(IRestriction.AND);
	}

	public static RotaTipoAtendimentoQueryBuilder or() {
		return new RotaTipoAtendimentoQueryBuilder(IRestriction.OR);
	}

	public RotaTipoAtendimentoQueryBuilder add(RotaTipoAtendimentoQueryBuilder query) {
		this.group.add(query.group);
		return this;
	}

	@Override
	public RotaTipoAtendimentoQueryBuilder somenteAtivos() {
		// Overrides the inherited somenteAtivos to test idnAtivo against 1. The cast makes the
		// compared value a Byte rather than an Integer.
		this.group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}

	public RotaTipoAtendimentoQueryBuilder descricao(String descricao) {
		this.group.add(new Restriction(IRestriction.CONTAINS, "descricao", descricao));
		return this;
	}

	public RotaTipoAtendimentoQueryBuilder tipoAtendimento(long idTipoAtendimento) {
		this.group.add(new Restriction(IRestriction.EQ, "tipoAtendimento.idTipoAtendimento", idTipoAtendimento));
		return this;
	}

	public RotaTipoAtendimentoQueryBuilder rota(long idRota) {
		this.group.add(new Restriction(IRestriction.EQ, "rota.idRota", idRota));
		return this;
	}

}
