/*
 * Builds branch search filters and forwards built filters to SearchUtils.getResult. getQuery and
 * getQueryPorUsrHierarquia handle the description and the active-only flag the same way. The
 * second method also restricts the branches through the given user id, with the hierarchy flag
 * set.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.enums.EParamsFilialSearch;
import com.dorrotec.sim3g.modulo.parceiro.api.search.strategy.IFilialSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.List;

public class FilialSearchStrategy implements IFilialSearchStrategy {

	public IQueryBuilder getQuery(List<String> fieldList, IParams params, long usuarioLogado) throws Exception {
		FilialQueryBuilder fqSub = FilialQueryBuilder.and();
        
        String term = params.getString("term");
        Boolean somenteAtivos = params.getBoolean("somenteAtivos");
        
        // The description filter is added whenever DESCRICAO is listed, without checking term; a
        // null or empty term is passed to FilialQueryBuilder.descricao as is.
        if (fieldList.contains(EParamsFilialSearch.DESCRICAO.toString())) {
            fqSub.descricao(term, false);
        }
        
        // The null test guards the unboxing of the Boolean before it is used as a condition.
        if (somenteAtivos != null && somenteAtivos) {
            fqSub.somenteAtivos();
        }
        
        return fqSub;
	}

	@Override
	public IQueryBuilder getQueryPorUsrHierarquia(List<String> fieldList, IParams params, long usuario) throws Exception {
		FilialQueryBuilder fqSub = FilialQueryBuilder.and();
		
		Boolean somenteAtivos = params.getBoolean("somenteAtivos");
		
		// A usuario of 0 adds no user restriction. Any other id is wrapped in an Identity and
		// applied through fqSub.usuario, with true as the hierarchy flag.
		if (usuario != 0L) {
            Identity<UsuarioEntity> usr = Identity.createFrom(usuario);
            fqSub.usuario(usr, true);
        }
		String term = params.getString("term");
        
        if (fieldList.contains(EParamsFilialSearch.DESCRICAO.toString())) {
            fqSub.descricao(term, false);
        }
        
        if (somenteAtivos != null && somenteAtivos) {
            fqSub.somenteAtivos();
        }
        
        return fqSub;
	}

	@Override
	public List<TableTO> getResult(IQueryBuilder query,	boolean searchShortcut, 
			List<String> fieldGridList,	List<Method> methods, 
			Class<?> clazz,	long columnIndexOrder) throws Exception {
		// Same delegation as the other strategies: SearchUtils.getResult builds the grid rows from
		// the filter.
		return SearchUtils.getResult(query, searchShortcut, fieldGridList, methods, clazz, columnIndexOrder);
	}
}
