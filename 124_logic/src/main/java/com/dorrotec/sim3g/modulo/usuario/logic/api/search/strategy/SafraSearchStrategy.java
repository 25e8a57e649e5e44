/*
 * Builds the crop-season (safra) search query from request parameters; getResult then runs a query
 * such as this one through the shared SearchUtils logic. The "term" text filters the description
 * only when the caller lists the DESCRICAO field. The closed flag is always applied, while the
 * current-date checks and the active-only filter are added only when their flags are true.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.sim3g.entity.api.enums.EParamsSafraSearch;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.ISafraSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.safra.query.SafraQueryBuilder;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.List;

public class SafraSearchStrategy implements ISafraSearchStrategy {
	@Override
	public IQueryBuilder getQuery(List<String> fieldList, IParams params, long usuarioLogado) throws Exception {
		SafraQueryBuilder query = new SafraQueryBuilder();
		
		String term = params.getString("term");
		boolean somenteAtivos = params.getBoolean("somenteAtivos");
		boolean vigente = params.getBoolean("vigente");
		boolean encerrada = params.getBoolean("encerrada");
		// An empty term, or a field list without DESCRICAO, leaves the description unrestricted.
		if (!StringUtil.isEmpty(term) && fieldList.contains(EParamsSafraSearch.DESCRICAO.toString())) {
			query.descricao(term, false);
		}

		// Set on every call with the flag's value, whether it is true or false.
		query.idnEncerrada(encerrada);
		if (vigente) {
			// Each call reads the clock separately, so the two dates can differ by a few
			// milliseconds.
			query.validarDataEncerramento(DateUtil.newDate());
			query.dataFim(DateUtil.newDate());
		}
		
		if(somenteAtivos){
			query.somenteAtivos();
		}
		
		return query;
	}

	@Override
	public List<TableTO> getResult(IQueryBuilder query, boolean searchShortcut, List<String> fieldGridList, List<Method> methods, Class<?> clazz, long columnIndexOrder) throws Exception {
		// Paging, column selection and ordering are handled by SearchUtils, not here.
		return SearchUtils.getResult(query, searchShortcut, fieldGridList, methods, clazz, columnIndexOrder);
	}
}
