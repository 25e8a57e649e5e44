/*
 * Generic search over an entity class named at runtime. Each entry in fieldList is tested by
 * substring against known keys, and each match adds a text condition, a numeric value condition,
 * an ordering or an active filter to one builder. Descriptions may go to a field supplied by an
 * optional IFieldSearchService. Rows are produced by SearchUtils.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.EParamsDefaultSearch;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IDefaultEnumSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.sim3g.modulo.usuario.api.service.IFieldSearchService;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.List;

/**
 * <b>Estratégia padrão de pesquisa</b>.
 * 
 * @category Estratégia de Pesquisa
 * 
 */
public class DefaultEnumSearchStrategy implements IDefaultEnumSearchStrategy {

    @Override
	public IQueryBuilder getQuery(final List<String> fieldList, final IParams params,
								   final long usuarioLogado) throws Exception {
		
		// Recupera parâmetros
		final String term 						= params.getString("term");
		final String entityName					= params.getString("entityNameFull");
		final boolean somenteAtivos				= params.getBoolean("somenteAtivos");
		final boolean ordenarAscendente 		= params.getBoolean("ordenarAscendente");
		
		// An unknown entityNameFull fails here with ClassNotFoundException, which propagates to
		// the caller.
		final IQueryBuilder uq = new QueryBuilder(Class.forName(entityName));
		
		// Setando campos de pesquisa
		for (final String field: fieldList) {	
			// Matching is by substring, so any field whose name contains the key triggers the
			// condition; a null or empty term skips it.
			if (term!= null && field.contains(EParamsDefaultSearch.DESCRICAO.toString()) && !term.equals("")){
				// When no service is present or it rejects the entity name, the builder's own
				// description field is used.
				IFieldSearchService fieldservice = ServiceManager.get(IFieldSearchService.class, false);
				if(fieldservice != null && fieldservice.validarEntityName(entityName)){
					uq.descricao(fieldservice.getField(), term, false);
				}
				else {
					uq.descricao(term, false);
				}
			}
			if(field.contains(EParamsDefaultSearch.DESCRICAO.toString())){
				// Ordering by description is set whether or not a term was given, in the direction
				// from ordenarAscendente.
				uq.setOrder(new QueryOrder(EParamsDefaultSearch.DESCRICAO.toString(), ordenarAscendente));
			}
			if (term!= null && field.contains(EParamsDefaultSearch.NOME.toString()) && !term.equals("")){
			    uq.field("nome", term, false);
			}
			if(field.contains(EParamsDefaultSearch.SITUACAO.toString())){
				uq.somenteAtivos();
			}
			if (term!= null && field.contains(EParamsDefaultSearch.NOMEPARAMETRO.toString()) && !term.equals("")){
			    uq.field("nomeParametro", term, false);
			}
			// The numeric check comes before parse, so a term like "abc" adds no value condition
			// instead of failing.
			if (term!= null && field.contains(EParamsDefaultSearch.VALOR.toString()) && !term.equals("") && DecimalUtils.isNumeric(term)){
				uq.fieldByObject(field, DecimalUtils.parse(term));
			}
			if (term!= null && field.contains(EParamsDefaultSearch.TITULO.toString()) && !term.equals("")){
				uq.field("titulo", term, false);
			}
			// This sits inside the loop, so the active filter is added once per field, and an
			// empty fieldList adds none even when somenteAtivos is true.
			if(somenteAtivos){ uq.somenteAtivos(); }
		}
		
		return uq;
	}
	
    @Override
    public List<TableTO> getResult(final IQueryBuilder query, final boolean searchShortcut, final List<String> fieldGridList,
	    						   final List<Method> methods, final Class<?> clazz, final long columnIndexOrder)
	    						   throws Exception {
    	
    	return SearchUtils.getResult(query, searchShortcut, fieldGridList,
    								 methods, clazz, columnIndexOrder);
    }
	
}
