/*
 * Builds restrictions over TipoFrequencia rows by active flag and description. There is no
 * no-argument constructor, so callers pick AND or OR through and(), or() or the int constructor.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoFrequencia;

public class TipoFrequenciaQueryBuilder extends QueryBuilder<TipoFrequenciaQueryBuilder> {

	public TipoFrequenciaQueryBuilder(int groupType) {
		super(TipoFrequencia.class, groupType);
	}

	public static TipoFrequenciaQueryBuilder and() {
		return new TipoFrequenciaQueryBuilder(IRestriction.AND);
	}

	public static TipoFrequenciaQueryBuilder or() {
		return new TipoFrequenciaQueryBuilder(IRestriction.OR);
	}

	public TipoFrequenciaQueryBuilder add(TipoFrequenciaQueryBuilder query) {
		this.group.add(query.group);
		return this;
	}

	@Override
	public TipoFrequenciaQueryBuilder somenteAtivos() {
		this.group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}

	/**
	 * Mirrors somenteAtivos with byte 0. Combined with it in an and() group, no row can satisfy
	 * both; in an or() group, rows with either flag match.
	 */
	public TipoFrequenciaQueryBuilder somenteInativos() {
		this.group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 0));
		return this;
	}

	public TipoFrequenciaQueryBuilder descricao(String descricao) {
		this.group.add(new Restriction(IRestriction.CONTAINS, "descricao", descricao));
		return this;
	}

}
