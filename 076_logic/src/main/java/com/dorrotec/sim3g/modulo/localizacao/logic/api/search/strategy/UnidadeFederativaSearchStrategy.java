/*
 * Builds the federative-unit search query from request parameters and hands all result conversion
 * to SearchUtils. getQuery restricts by the logged-in user, by description when that field is
 * requested, and to active records when asked.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.enums.EParamsUnidadeFederativaSearch;
import com.dorrotec.sim3g.modulo.localizacao.api.search.strategy.IUnidadeFederativaSearchStrategy;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.querybuilder.UnidadeFederativaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.List;

public class UnidadeFederativaSearchStrategy implements IUnidadeFederativaSearchStrategy {

	@SuppressWarnings("unchecked")
	@Override
	public IQueryBuilder getQuery(List<String> fieldList, IParams params, long usuarioLogado) throws Exception {
		
		UnidadeFederativaQueryBuilder uq = new UnidadeFederativaQueryBuilder(IRestriction.AND);
		uq.usuario(usuarioLogado, true);
		
		String term = params.getString("term");
		boolean somenteAtivos = params.getBoolean("somenteAtivos");
		
		
		// List.contains needs an entry exactly equal to the DESCRICAO text, unlike the substring
		// match on field names used for cities; a null or empty term adds no filter.
		if(fieldList.contains(EParamsUnidadeFederativaSearch.DESCRICAO.toString())){
			if(StringUtil.isNotEmpty(term))
				uq.descricao(term, false);
		}
		
		if(somenteAtivos){
			uq.somenteAtivos();
		}
		
		return uq;
	}

	@Override
	public List<TableTO> getResult(IQueryBuilder query, boolean searchShortcut,
			List<String> fieldGridList, List<Method> methods, Class<?> clazz,
			long columnIndexOrder) throws Exception {
	
		// Whatever methods list is given, null or empty included, is passed on with no local
		// fallback.
		return SearchUtils.getResult(query, searchShortcut, fieldGridList, methods, clazz, columnIndexOrder);
	}
}
