package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;

/**
 * The no-arg constructor and and() use the AND group; or() uses OR.
 */
public class ObservacaoAprovacaoQueryBuilder extends QueryBuilder<ObservacaoAprovacaoQueryBuilder> {

	public ObservacaoAprovacaoQueryBuilder() {
		this( IRestriction.AND );
	}
	public ObservacaoAprovacaoQueryBuilder(int groupType) {
		super(ObservacaoAprovacao.class, groupType);
	}

	public static ObservacaoAprovacaoQueryBuilder or() {
		return new ObservacaoAprovacaoQueryBuilder(IRestriction.OR);
	}

	public static ObservacaoAprovacaoQueryBuilder and() {
		return new ObservacaoAprovacaoQueryBuilder(IRestriction.AND);
	}

	public ObservacaoAprovacaoQueryBuilder oportunidadeAprovacao(long idOportunidadeAprovacao) {
		// Id 0 adds an IS_NULL restriction on the relation itself with a null value, instead of
		// matching the id 0.
		if( idOportunidadeAprovacao == 0 ) {
			group.add(new Restriction(IRestriction.IS_NULL, "oportunidadeAprovacao", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "oportunidadeAprovacao.idOportunidadeAprovacao", idOportunidadeAprovacao));
		}
		return this;
	}
}
