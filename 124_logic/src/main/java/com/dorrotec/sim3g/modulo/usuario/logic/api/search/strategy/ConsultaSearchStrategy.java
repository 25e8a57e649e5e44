package com.dorrotec.sim3g.modulo.usuario.logic.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.Consulta;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IConsultaSearchStrategy;
import com.dorrotec.util.api.IParams;

import java.util.List;

/**
 * <b>Estratégia de pesquisa dos valores de consulta baseado em query builder.</b>.
 * 
 * @category Estratégia de Pesquisa
 * 
 */
public class ConsultaSearchStrategy extends DefaultSearchStrategy implements IConsultaSearchStrategy {
	
	@Override
	public IQueryBuilder getQuery(final List<String> fieldList, final IParams params, final long usuarioLogado)
			throws Exception {
		
		// Recupera parâmetros
		String term							= params.getString("term");
		if(term==null){ term = ""; }
		String idEl						= params.getString("idElemento");
		if(idEl==null){ idEl = "0"; }
		Long idElemento = Long.valueOf(idEl);

		final QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(Consulta.class);
		// Sub-consulta com os campos combinados por OR
		final QueryBuilder<IQueryBuilder> queryOr = new QueryBuilder<IQueryBuilder>(Consulta.class, IRestriction.OR);

		// Setando campos de pesquisa
		for (final String field: fieldList) {
		    queryOr.field(field, term, false);
		}
		// Se idElemento for 0L pesquisa consultas sem conexão, caso contrário somente as da conexão informada
		if(idElemento==0L){
			query.fieldIsNull("conexao");
		}
		else {
			query.field("conexao.idConexao", idElemento); // Consulta a conexão
		}
		
		query.addQuery(queryOr);
		query.idnVerificado();
		query.somenteAtivos();
		
		return query;
	}
	
}
