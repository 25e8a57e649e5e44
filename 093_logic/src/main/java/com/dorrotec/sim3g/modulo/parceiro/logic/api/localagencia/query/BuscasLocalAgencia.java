/*
 * Assembles the search query for agency locations. Text fields, the active flags and a free term
 * go to a Searcher that populates a LocalAgenciaQueryBuilder. A city or state filter is then added
 * to the query that execute returns.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localagencia.query;

import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.modulo.logic.slickgrid.Searcher;

public class BuscasLocalAgencia {

	public static LocalAgenciaQueryBuilder buscaPorLocalAgenciaTO(String descricao, String numeroMatricula, String logradouro,
			String numeroLocal, String bairro, Long uf, Long cidade, Byte[] idnAtivo, String termo) throws Exception{
		LocalAgenciaQueryBuilder query = new LocalAgenciaQueryBuilder();
		Searcher search = new Searcher(Local.class, query);
		search.set("descricao",descricao);
		search.set("numeroMatricula",numeroMatricula);
		search.set("logradouro",logradouro);
		search.set("numeroLogradouro",numeroLocal);
		search.set("bairro",bairro);
		search.idnAtivo(idnAtivo);
		search.termo(termo);
		LocalAgenciaQueryBuilder query1 = (LocalAgenciaQueryBuilder) search.execute();
		// The city filter takes precedence: with both values given, for example city 10 and state
		// 2, only the city 10 filter is added, because the city already fixes the state.
		if( cidade != null ){
			query1.field("cidade.idCidade", cidade);
		}else if( uf != null ){
			query1.field("cidade.unidadeFederativa.idUnidadeFederativa", uf);
		}

		return query1;
	}
}
