/*
 * Builds a mask search with an optional example match on the term and an optional IN restriction
 * on mask type ids read from the tipos[] parameter. Rows are produced by SearchUtils.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.enums.EParamsMascaraSearch;
import com.dorrotec.sim3g.entity.api.model.Mascara;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IMascaraSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * <b>Estratégia de pesquisa de mascaras por exemplo e tipo.</b>
 * 
 * @category Estratégia de Pesquisa
 * 
 */
public class MascaraSearchStrategy implements IMascaraSearchStrategy {

	@Override
	public IQueryBuilder getQuery(final List<String> fieldList, final IParams params,
			final long usuarioLogado) throws Exception {
		
		// Instancia
		final QueryBuilder query = new QueryBuilder(Mascara.class);
		// Recupera parâmetros
		final String term = params.getString("term");
		
		// Montando query
	    if(fieldList.contains(EParamsMascaraSearch.EXEMPLO.toString())){
			// The example key is passed as the field name, so the term is matched against that
			// property, and only when it is requested.
			query.descricao(EParamsMascaraSearch.EXEMPLO.toString(), term, false);
		}
	    
	    final String[] tipos = params.getStringArray("tipos[]");
	    
	    if(tipos != null){
	    	
	    	// Ignora tipos com id zero
	    	final Set<Long> ids = new HashSet<Long>(0);
			for (int i = 0; i < tipos.length; i++) {
				
				// Zero ids are dropped, so tipos ["3","0","3"] gives the set {3}; a non-numeric
				// entry throws NumberFormatException out of getQuery.
				if(Long.parseLong(tipos[i]) != 0){
					ids.add(Long.parseLong(tipos[i]));
				}
			}if(ids != null && ids.size() > 0){
				// When every id is zero or the array is empty, no type restriction is added.
				query.in("tipoMascara.idTipoMascara", ids);
			}
	    }
	    
	    return query;
	}

	@Override
	public List<TableTO> getResult(final IQueryBuilder query, final boolean searchShortcut,
			final List<String> fieldGridList, final List<Method> methods,
			final Class<?> clazz, final long columnIndexOrder) throws Exception {
		
		return SearchUtils.getResult(query, searchShortcut, fieldGridList,
									 methods, clazz, columnIndexOrder);
	}
	
}
