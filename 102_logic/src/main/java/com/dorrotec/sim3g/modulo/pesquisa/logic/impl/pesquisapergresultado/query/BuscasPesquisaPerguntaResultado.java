/*
 * Static shortcuts that each create a new PesquisaPerguntaResultadoQueryBuilder already restricted
 * by one identity, so callers can start a query and keep chaining further restrictions on the
 * returned builder.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresultado.query;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresultado.model.PesquisaPerguntaResultadoEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergunta.model.PesquisaPerguntaEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisaresultado.model.PesquisaResultadoEntity;

public class BuscasPesquisaPerguntaResultado {
	/**
	 * If the identity is null or new, the builder comes back with no restriction and matches every
	 * row.
	 */
	public static PesquisaPerguntaResultadoQueryBuilder pergunta(final Identity<PesquisaPerguntaEntity> idPergunta) {
		final PesquisaPerguntaResultadoQueryBuilder query = new PesquisaPerguntaResultadoQueryBuilder();
		query.pergunta(idPergunta);
		return query;
	}

	public static PesquisaPerguntaResultadoQueryBuilder resultado(final Identity<PesquisaResultadoEntity> idResultado) {
		final PesquisaPerguntaResultadoQueryBuilder query = new PesquisaPerguntaResultadoQueryBuilder();
		query.resultado(idResultado);
		return query;
	}

	/**
	 * Filters on the row's own primary key rather than on a related entity.
	 */
	public static PesquisaPerguntaResultadoQueryBuilder pesquisaPergResultado(final Identity<PesquisaPerguntaResultadoEntity> idPesquisaPerguntaResultado) {
		final PesquisaPerguntaResultadoQueryBuilder query = new PesquisaPerguntaResultadoQueryBuilder();
		query.pesquisaPergResultado(idPesquisaPerguntaResultado);
		return query;
	}

}
