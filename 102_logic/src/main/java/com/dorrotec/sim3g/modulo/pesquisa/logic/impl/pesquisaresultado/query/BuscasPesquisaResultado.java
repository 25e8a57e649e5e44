package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisaresultado.query;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.model.PesquisaEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisaresultado.model.PesquisaResultadoEntity;

/**
 * Static starting points. Each call returns a new builder holding one id restriction, so later
 * calls on it only add more restrictions.
 */
public class BuscasPesquisaResultado {
	
	/**
	 * Retorna um queryBuilder para obter todas os resultados da pesquisa informada
	 */
	public static PesquisaResultadoQueryBuilder pesquisa(Identity<PesquisaEntity> idPesquisa){
		// A null or new id adds no restriction, so the builder then selects every result.
		PesquisaResultadoQueryBuilder query = new PesquisaResultadoQueryBuilder();
		query.pesquisa(idPesquisa);
		
		return query;
	}

	/**
	 * Retorna um queryBuilder para obter um resultados informada
	 */
	public static PesquisaResultadoQueryBuilder resultado(Identity<PesquisaResultadoEntity> idPesquisaResultado){
		PesquisaResultadoQueryBuilder query = new PesquisaResultadoQueryBuilder();
		query.pesquisaResultado(idPesquisaResultado);
		
		return query;
	}
}
