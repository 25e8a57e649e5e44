/*
 * Builds a culture search through the dedicated CulturaQueryBuilder, with its restrictions
 * combined by AND. The term is matched to the description only when that field is requested, and
 * harvest ids, demand and active filters are each optional. Rows are produced by SearchUtils.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.enums.EParamsCulturaSearch;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.ICulturaSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.cultura.query.CulturaQueryBuilder;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * <b> Estratégia padrão de pesquisa por culturas</b>
 * 
 * @category Estratégia de Pesquisa
 */
public class CulturaSearchStrategy implements ICulturaSearchStrategy {

    @Override
    public IQueryBuilder getQuery(final List<String> fieldList, final IParams params, final long usuarioLogado) throws Exception {
	final CulturaQueryBuilder query = new CulturaQueryBuilder(IRestriction.AND);

	final String term = params.getString("term");
	final boolean permiteDemanda = params.getBoolean("permiteDemanda");
	final boolean somenteAtivos = params.getBoolean("somenteAtivos");
	// The key includes the [] suffix used for array parameters; a null or empty array adds no
	// harvest restriction.
	final Long[] safra = params.getLongArray("safra[]");

	// Without DESCRICAO in fieldList the term is ignored entirely.
	if (fieldList.contains(EParamsCulturaSearch.DESCRICAO.toString())) {
	    query.descricao(term, false);
	}

	if (safra != null && safra.length > 0) {
	    // Converting to a set means duplicate harvest ids such as [5, 5, 7] become {5, 7}.
	    query.safras(new HashSet<Long>(Arrays.asList(safra)));
	}

	if (permiteDemanda) {
	    query.permiteDemanda();
	}

	if (somenteAtivos) {
	    query.somenteAtivos();
	}

	return query;
    }

    @Override
    public List<TableTO> getResult(final IQueryBuilder query, final boolean searchShortcut, final List<String> fieldGridList, final List<Method> methods,
	    final Class<?> clazz, final long columnIndexOrder) throws Exception {

	return SearchUtils.getResult(query, searchShortcut, fieldGridList, methods, clazz, columnIndexOrder);
    }
}
