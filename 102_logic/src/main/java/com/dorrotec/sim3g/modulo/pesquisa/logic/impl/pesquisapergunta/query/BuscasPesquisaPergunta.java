/*
 * Static shortcuts that each start a new PesquisaPerguntaQueryBuilder with one restriction already
 * applied: the header flag, the parent survey, a question id, or active-only. The returned builder
 * can take more chained restrictions before it runs.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergunta.query;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.model.PesquisaEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergunta.model.PesquisaPerguntaEntity;

public class BuscasPesquisaPergunta {

	/**
	 * The byte is compared as given, so pass 1 or 0 to match the stored flag values.
	 */
	public static PesquisaPerguntaQueryBuilder idnCabecalho(final byte idnCabecalho) {
		final PesquisaPerguntaQueryBuilder query = new PesquisaPerguntaQueryBuilder();
		query.idnCabecalho(idnCabecalho);

		return query;
	}
	
	public static PesquisaPerguntaQueryBuilder pesquisa(final Identity<PesquisaEntity> idPesquisa) {
		final PesquisaPerguntaQueryBuilder query = new PesquisaPerguntaQueryBuilder();
		query.pesquisa(idPesquisa);

		return query;
	}

	public static PesquisaPerguntaQueryBuilder pergunta(final Identity<PesquisaPerguntaEntity> idPesquisaPergunta) {
		final PesquisaPerguntaQueryBuilder query = new PesquisaPerguntaQueryBuilder();
		query.pergunta(idPesquisaPergunta);

		return query;
	}

	/**
	 * Matches idnAtivo = 1, the same value PesquisaPerguntaEntity reads as active.
	 */
	public static PesquisaPerguntaQueryBuilder somenteAtivos() {
		final PesquisaPerguntaQueryBuilder query = new PesquisaPerguntaQueryBuilder();
		query.somenteAtivos();

		return query;
	}

}
