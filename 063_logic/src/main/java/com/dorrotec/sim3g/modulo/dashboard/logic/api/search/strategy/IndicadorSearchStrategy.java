/*
 * Turns request values into an indicator query and hands result building to SearchUtils. The query
 * is an AND builder, so the fixed restrictions on activity, consistency and parent indicator all
 * hold together with the optional description filter.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.sim3g.entity.api.enums.EParamsIndicadorSearch;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.query.IndicadorQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IIndicadorSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class IndicadorSearchStrategy implements IIndicadorSearchStrategy {

	
	@Override
	public IQueryBuilder getQuery(List<String> fieldList, IParams params, long usuarioLogado) throws Exception {
		
		String descricao = params.getString("descricao");
		Long indicadorSuperior = params.getLong("indicadorSuperior");
		boolean semSuperior = params.getBoolean("semSuperior");
		Long[] indicadorList = params.getLongArray("indicadorList[]");
		 
		IndicadorQueryBuilder uq = IndicadorQueryBuilder.and();
		  
		uq.idnIndicadorAndroid((byte) 0);
		uq.somenteAtivos();
		uq.somenteConsistentes();
		// The indicator list and the parent id are merged into one set, which is passed together
		// with the semSuperior flag.
		uq.indicadorSuperior(addIndicadorSuperiorToArray(indicadorList, indicadorSuperior), semSuperior);
		
		//Pesquisa Normal
		if (descricao != null && fieldList.contains(EParamsIndicadorSearch.DESCRICAO.toString())) {
			
			if(!descricao.equals("")){
	        	uq.descricao(descricao, false);
	        }
		}

			
		
		return uq;
	}
	
	/* Adiciona o indicador superior à lista de indicadores da busca */
	private Set<Long> addIndicadorSuperiorToArray(Long[] indicadorList, Long indicadorSuperior) {
		Set<Long> result = new LinkedHashSet<Long>();
		if(indicadorList!=null){
			for (Long l : indicadorList) {
				result.add(l);
			}
		}
		if(indicadorSuperior!=null && indicadorSuperior!=0L){
			result.add(indicadorSuperior);	
		}
		return result;
	}
	
	@Override
	public List<TableTO> getResult(IQueryBuilder query, boolean searchShortcut, List<String> fieldGridList, List<Method> methods, Class<?>clazz, long columnIndexOrder) throws Exception {
		 return SearchUtils.getResult(query, searchShortcut, fieldGridList, methods, clazz, columnIndexOrder);
	}
}
