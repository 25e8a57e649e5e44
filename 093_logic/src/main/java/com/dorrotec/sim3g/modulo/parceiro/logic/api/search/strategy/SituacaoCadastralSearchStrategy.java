/*
 * Builds the query over registration situation types with an AND builder. The query filters by
 * description when the description field is requested and adds an active-only restriction when
 * somenteAtivos is true. getResult leaves all row building to SearchUtils.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.sim3g.entity.api.enums.EParamsSituacaoCadastralSearch;
import com.dorrotec.sim3g.modulo.parceiro.api.search.strategy.ISituacaoCadastralSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tiposituacaocadastro.querybuilder.TipoSituacaoCadastroQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.List;

public class SituacaoCadastralSearchStrategy implements ISituacaoCadastralSearchStrategy {

	@Override
	public IQueryBuilder getQuery(List<String> fieldList, IParams params, long usuarioLogado) throws Exception {
		TipoSituacaoCadastroQueryBuilder tscSub = TipoSituacaoCadastroQueryBuilder.and();

		String term = params.getString("term");
		boolean somenteAtivos = params.getBoolean("somenteAtivos");
		
		// The term goes to descricao with no null or empty check. Only membership of the
		// description field in fieldList decides whether the filter is added.
		if (fieldList.contains(EParamsSituacaoCadastralSearch.DESCRICAO.toString())) {
			tscSub.descricao(term);
		}
		
		// When this flag is false, the builder gets no status restriction.
		if (somenteAtivos) {
			tscSub.somenteAtivos();
		}
		
		return tscSub;
	}

	@Override
	public List<TableTO> getResult(IQueryBuilder query, boolean searchShortcut, List<String> fieldGridList, List<Method> methods, Class<?> clazz, long columnIndexOrder) throws Exception {
		// The query is used exactly as passed in. The grid fields, reflected methods and the
		// ordering column index are forwarded to SearchUtils.
		return SearchUtils.getResult(query,searchShortcut,fieldGridList,methods,clazz,columnIndexOrder);
	}

}
