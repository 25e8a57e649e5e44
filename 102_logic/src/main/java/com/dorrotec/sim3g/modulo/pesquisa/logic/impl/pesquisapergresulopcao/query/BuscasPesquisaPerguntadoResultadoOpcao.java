package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresulopcao.query;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresposta.model.PesquisaPerguntaRespostaEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresulopcao.model.PesquisaPerguntaResultadoOpcaoEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresultado.model.PesquisaPerguntaResultadoEntity;

/**
 * Static entry points. Each call returns a new builder, so callers can chain further filters
 * before running the query.
 */
public class BuscasPesquisaPerguntadoResultadoOpcao {
	
	/**
	 * Realiza busca da pergunta associada ao resultado da pesquisa.
	 * 
	 * @param idPesquisaPergResultado
	 * @return
	 */
	public static PesquisaPerguntaResultadoOpcaoQueryBuilder resultado(Identity<PesquisaPerguntaResultadoEntity> idPesquisaPergResultado) {
		PesquisaPerguntaResultadoOpcaoQueryBuilder query = new PesquisaPerguntaResultadoOpcaoQueryBuilder();
		// A null or not yet saved identity adds no restriction, so the returned builder then
		// matches every option unless other filters are chained.
		query.resultado(idPesquisaPergResultado);	
		return query;
	}
	
	/**
	 * Realiza busca baseado na resposta dada pelo usuario da pesquisa.
	 * 
	 * @param idPesquisaPergResposta
	 * @return
	 */
	public static PesquisaPerguntaResultadoOpcaoQueryBuilder resposta(Identity<PesquisaPerguntaRespostaEntity> idPesquisaPergResposta) {
		PesquisaPerguntaResultadoOpcaoQueryBuilder query = new PesquisaPerguntaResultadoOpcaoQueryBuilder();
		query.resposta(idPesquisaPergResposta);	
		return query;
	}
	
	/**
	 * Realiza busca da resposta dada por um usuario baseado no identity de <code>PesquisaPerguntaResultadoOpcao</code>
	 * 
	 * @param idPesquisaPergResultadoOpcaoIdentity
	 * @return
	 */
	public static PesquisaPerguntaResultadoOpcaoQueryBuilder pesquisaPerguntaResultadoOpcao(Identity<PesquisaPerguntaResultadoOpcaoEntity> idPesquisaPergResultadoOpcaoIdentity) {
		PesquisaPerguntaResultadoOpcaoQueryBuilder query = new PesquisaPerguntaResultadoOpcaoQueryBuilder();
		// Filters by the option's own identity rather than by a parent record.
		query.pesquisaPerguntaResultadoOpcao(idPesquisaPergResultadoOpcaoIdentity);
		return query;
	}
	
}
