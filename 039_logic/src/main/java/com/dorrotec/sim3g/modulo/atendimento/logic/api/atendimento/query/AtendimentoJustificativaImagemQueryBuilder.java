package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJusImagem;

public class AtendimentoJustificativaImagemQueryBuilder extends QueryBuilder<AtendimentoJustificativaImagemQueryBuilder> {

	// Informa automaticamente a classe a ser procurada por esse query builder, já que é definida na herança.
	public AtendimentoJustificativaImagemQueryBuilder() {
		// No group type is passed here, unlike the sibling builders, so the type is whatever this
		// QueryBuilder constructor sets.
		super(AtendimentoJusImagem.class);
	}

	// Construtor usado para criar querys internas (OR ou AND) geradas abaixo no método and() e or()
	public AtendimentoJustificativaImagemQueryBuilder(int typeGroup) {
		super(AtendimentoJusImagem.class, typeGroup);
	}

	// Retorna um query builder com AND
	public static AtendimentoJustificativaImagemQueryBuilder and() {
		return new AtendimentoJustificativaImagemQueryBuilder(IRestriction.AND);
	}

	// Retorna um query builder com OR
	public static AtendimentoJustificativaImagemQueryBuilder or() {
		return new AtendimentoJustificativaImagemQueryBuilder(IRestriction.OR);
	}

	/**
	 * Filters on the owning justificativa id. This is the back-reference that
	 * JustificativaVO.toAtendimentoJustificativa sets on each image.
	 */
	public AtendimentoJustificativaImagemQueryBuilder atendimentoJustificativa(long idAtendimentoJustificativa){
		group.add(new Restriction(IRestriction.EQ, "atendimentoJustificativa.idAtendimentoJustificativa", idAtendimentoJustificativa));
		return this;
	}


}
