/*
 * Builds the segment search query, filtering by description when the description field is
 * requested and by active status when somenteAtivos is set. getResult delegates row building to
 * SearchUtils.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.enums.EParamsSegmentoSearch;
import com.dorrotec.sim3g.modulo.parceiro.api.search.strategy.ISegmentoSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.List;

public class SegmentoSearchStrategy implements ISegmentoSearchStrategy {

	@Override
	public IQueryBuilder getQuery(List<String> fieldList, IParams params, long usuarioLogado) throws Exception {
		SegmentoQueryBuilder sq = new SegmentoQueryBuilder(IRestriction.AND);
		
		String term = params.getString("term");
		boolean somenteAtivos = params.getBoolean("somenteAtivos");

		// The term is passed even when it is null or empty, because this method checks only that
		// the field is listed. Whatever descricao does with such a term decides the result.
		if (fieldList.contains(EParamsSegmentoSearch.DESCRICAO.toString())) {
			sq.descricao(term, false);
		}

		// When somenteAtivos is false, no status restriction is added, so inactive segments are
		// also returned.
		if (somenteAtivos) {
			sq.somenteAtivos();
		}
		
		return sq;
	}
	
	@Override
	public List<TableTO> getResult(IQueryBuilder query, boolean searchShortcut, List<String> fieldGridList, List<Method> methods, Class<?> clazz, long columnIndexOrder) throws Exception {
		// The query from getQuery is passed straight to SearchUtils with no extra restriction.
		return SearchUtils.getResult(query,searchShortcut,fieldGridList,methods,clazz,columnIndexOrder);
	}

}
