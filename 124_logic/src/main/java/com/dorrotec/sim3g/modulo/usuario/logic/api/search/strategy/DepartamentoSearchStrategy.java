package com.dorrotec.sim3g.modulo.usuario.logic.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.Departamento;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IDepartamentoSearchStrategy;
import com.dorrotec.util.api.IParams;

import java.util.List;

/**
 * <b>Estratégia de pesquisa dos departamento, baseado em query builder.</b>.
 * 
 * @category Estratégia de Pesquisa
 * 
 */
public class DepartamentoSearchStrategy extends DefaultSearchStrategy implements IDepartamentoSearchStrategy {

	@Override
	public IQueryBuilder getQuery(final List<String> fieldList, final IParams params, final long usuarioLogado)
			throws Exception {
		
		// Recupera parâmetros
		String term							= params.getString("term");
		if(term==null) term 				= "";
		
		final QueryBuilder query = new QueryBuilder(Departamento.class);
		// Sub-consulta com os campos combinados por OR
		final QueryBuilder queryOr = new QueryBuilder(Departamento.class, IRestriction.OR);
		// Setando campos de pesquisa
		queryOr.field("observacao", term, false);
		queryOr.field("descricao", term, false);
		query.addQuery(queryOr);
		
		query.somenteAtivos();
		return query;
	}
	
}
