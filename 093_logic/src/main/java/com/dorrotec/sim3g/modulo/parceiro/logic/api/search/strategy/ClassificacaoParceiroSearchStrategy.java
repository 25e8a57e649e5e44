/*
 * Builds the filter for searching partner classifications and turns a built filter into grid rows.
 * getQuery reads the "term" and "somenteAtivos" request parameters into an AND-joined
 * ClassificacaoClienteQueryBuilder, and getResult hands that builder, the grid columns and the
 * reflected getters to SearchUtils.getResult.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.sim3g.entity.api.enums.EParamsClassificacaoParceiroSearch;
import com.dorrotec.sim3g.modulo.parceiro.api.search.strategy.IClassificacaoParceiroSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao.querybuilder.ClassificacaoClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.List;

public class ClassificacaoParceiroSearchStrategy implements IClassificacaoParceiroSearchStrategy {
    
	@Override
	public IQueryBuilder getQuery(List<String> fieldList, IParams params,
			long usuarioLogado) throws Exception {
		ClassificacaoClienteQueryBuilder ccSub = ClassificacaoClienteQueryBuilder.and();
        
        String term = params.getString("term");
        boolean somenteAtivos = params.getBoolean("somenteAtivos");
                        
        // The term is applied to the description only when the caller lists DESCRICAO among the
        // searched fields; otherwise the term is ignored.
        if (fieldList.contains(EParamsClassificacaoParceiroSearch.DESCRICAO.toString())) {
            ccSub.descricao(term);
        }
        
        if (somenteAtivos) {
            ccSub.somenteAtivos();
        }
        
        return ccSub;
	}

	@Override
	public List<TableTO> getResult(IQueryBuilder query,	boolean searchShortcut, 
			List<String> fieldGridList,	List<Method> methods, 
			Class<?> clazz,	long columnIndexOrder) throws Exception {
		// No logic of its own: ordering by columnIndexOrder and shortcut handling are whatever
		// SearchUtils.getResult does.
		return SearchUtils.getResult(query, searchShortcut, fieldGridList, methods, clazz, columnIndexOrder);
	}

}
