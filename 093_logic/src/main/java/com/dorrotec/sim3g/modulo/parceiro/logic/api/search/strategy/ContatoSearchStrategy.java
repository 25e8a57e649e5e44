/*
 * Builds the contact search filter and passes a built filter to SearchUtils.getResult. getQuery
 * always requires active contacts, optionally matches "nome" against the term, and nests an OR
 * group of client and local restrictions inside the main AND builder.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.api.search.strategy.IContatoSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.querybuilder.ContatoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class ContatoSearchStrategy implements IContatoSearchStrategy {

	@Override
	public IQueryBuilder getQuery(List<String> fieldList, IParams params, long usuarioLogado) throws Exception {
		
		String term = params.getString("term");	
		Long[] cliente;
		// Without a "cliente[]" parameter the client array defaults to a single id 0, so the
		// client branch below runs with id 0.
		if(params.getLongArray("cliente[]") != null) {
			cliente = params.getLongArray("cliente[]");
		}else {
			cliente = new Long[]{(long)0};
		}
		Long[] local = params.getLongArray("local[]");
		
		ContatoQueryBuilder query = new ContatoQueryBuilder(IRestriction.AND);
		ContatoQueryBuilder queryOR = new ContatoQueryBuilder(IRestriction.OR);
		
		if(StringUtil.isNotEmpty(term)) {
			query.field("nome", term, false);
		}
		
		if(cliente != null || local != null) { 
			if(cliente != null) {
				// Only the first client id is used for the alternative of a client contact with no
				// local.
				queryOR.addQuery(new ContatoQueryBuilder().clienteComLocalNull(new Identity(cliente[0])));
			}
				
			if(local!=null && cliente == null){
				queryOR.addQuery(new ContatoQueryBuilder().local(new HashSet(Arrays.asList(local))));
			}else if(local!=null) {
				// With locals given, a second alternative requires one of the given clients and
				// one of the given locals. Example: cliente [7], local [3,4] gives (client 7, null
				// local) OR (client in {7} and local in {3,4}).
				queryOR.addQuery(new ContatoQueryBuilder().cliente(new HashSet(Arrays.asList(cliente))).local(new HashSet(Arrays.asList(local))));
			}
			// The OR group is nested as one restriction, so it is AND-ed with the name and active
			// filters.
			query.addQuery(queryOR);
		}
			
		query.somenteAtivos();
		
		return query;
	}

	@Override
	public List<TableTO> getResult(IQueryBuilder query,	boolean searchShortcut, 
			List<String> fieldGridList,	List<Method> methods, 
			Class<?> clazz,	long columnIndexOrder) throws Exception {
		return SearchUtils.getResult(query, searchShortcut, fieldGridList, methods, clazz, columnIndexOrder);
	}

}
