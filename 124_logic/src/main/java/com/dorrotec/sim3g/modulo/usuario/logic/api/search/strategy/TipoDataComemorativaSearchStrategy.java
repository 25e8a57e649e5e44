/*
 * Builds the query for commemorative-date types, with "term" as the only text filter, and passes
 * the result to SearchUtils.getResult. Apart from that optional description filter, the builder
 * runs with its defaults.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.sim3g.entity.api.enums.EParamsTipoDataComemorativaSearch;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.ITipoDataComemorativaSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipodatacomemorativa.TipoDataComemorativaQueryBuilder;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.List;

public class TipoDataComemorativaSearchStrategy implements ITipoDataComemorativaSearchStrategy{

	@Override
	public IQueryBuilder getQuery(List<String> fieldList, IParams params, long usuarioLogado) throws Exception {

		String descricao = params.getString("term");
		
		TipoDataComemorativaQueryBuilder uq = new TipoDataComemorativaQueryBuilder();
		// The term is applied only when it is non-null, non-empty and DESCRICAO is among the
		// requested fields; otherwise the query has no description filter.
		if (descricao != null && fieldList.contains(EParamsTipoDataComemorativaSearch.DESCRICAO.toString()) && !descricao.equals("") ) {
			uq.descricao(descricao);
		}
		return uq;
	}

	@Override
	public List<TableTO> getResult(IQueryBuilder query, boolean searchShortcut, List<String> fieldGridList, List<Method> methods, Class<?> clazz, long columnIndexOrder) throws Exception {
		// Ordering by columnIndexOrder and the shortcut behaviour come from SearchUtils.
		return SearchUtils.getResult(query, searchShortcut, fieldGridList, methods, clazz, columnIndexOrder);
	}

}
