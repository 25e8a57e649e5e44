/*
 * Builds restrictions over TipoAtendimento rows by active flag, description text and the
 * tipoatendimento reference. Each method appends to the inherited group and returns the builder,
 * which add can nest into another builder of the same type.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;

public class TipoAtendimentoQueryBuilder extends QueryBuilder<TipoAtendimentoQueryBuilder> {

	/**
	 * The no-argument constructor uses group type AND, the same as and().
	 */
	public TipoAtendimentoQueryBuilder() {
		this(IRestriction.AND);
	}

	public TipoAtendimentoQueryBuilder(int groupType) {
		super(TipoAtendimento.class, groupType);
	}

	public static TipoAtendimentoQueryBuilder and() {
		return new TipoAtendimentoQueryBuilder(IRestriction.AND);
	}

	public static TipoAtendimentoQueryBuilder or() {
		return new TipoAtendimentoQueryBuilder(IRestriction.OR);
	}

	/**
	 * Puts the other builder's whole group into this one as a single member. For example, an or()
	 * builder with two descricao calls placed inside an and() builder with somenteAtivos gives
	 * active rows matching either text.
	 */
	public TipoAtendimentoQueryBuilder add(TipoAtendimentoQueryBuilder query) {
		this.group.add(query.group);
		return this;
	}

	@Override
	public TipoAtendimentoQueryBuilder somenteAtivos() {
		this.group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}

	public TipoAtendimentoQueryBuilder descricao(String descricao) {
		this.group.add(new Restriction(IRestriction.CONTAINS, "descricao", descricao));
		return this;
	}

	public TipoAtendimentoQueryBuilder tipoAtendimento(long idTipoAtendimento) {
		this.group.add(new Restriction(IRestriction.EQ, "tipoatendimento.idTipoAtendimento", idTipoAtendimento));
		return this;
	}

}
