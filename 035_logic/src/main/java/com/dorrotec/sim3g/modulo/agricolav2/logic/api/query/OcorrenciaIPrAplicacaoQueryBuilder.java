package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;

/**
 *  QueryBuilder da entidade OcorrenciaIPrAplicacao.
 */
public class OcorrenciaIPrAplicacaoQueryBuilder extends QueryBuilder<OcorrenciaIPrAplicacaoQueryBuilder> {

	/**
	 * There is no no-argument constructor. and() gives group type 1 and or() gives group type 2.
	 */
	public OcorrenciaIPrAplicacaoQueryBuilder(int tipoGroup) {
		super(OcorrenciaIPrAplicacao.class, tipoGroup);
	}

	public static OcorrenciaIPrAplicacaoQueryBuilder and(){
		return new OcorrenciaIPrAplicacaoQueryBuilder(1);
	}

	public static OcorrenciaIPrAplicacaoQueryBuilder or(){
		return new OcorrenciaIPrAplicacaoQueryBuilder(2);
	}

	/**
	 * A null id adds no restriction.
	 */
	public OcorrenciaIPrAplicacaoQueryBuilder idProdutoAplicacao(Long idProdutoAplicacao) {
		if (idProdutoAplicacao != null) {
			group.add(new Restriction(3, "produtoAplicacao.idProdutoAplicacao", idProdutoAplicacao));
		}
		return this;
	}
}
