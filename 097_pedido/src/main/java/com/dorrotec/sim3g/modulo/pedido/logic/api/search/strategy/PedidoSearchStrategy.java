/*
 * Builds the order search query and turns a query into table rows. getQuery adds a number filter
 * only when the request asks for it. getResult passes all of its arguments unchanged to
 * SearchUtils.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.enums.EParamsPedidoSearch;
import com.dorrotec.sim3g.modulo.pedido.api.search.strategy.IPedidoSearchStrategy;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.List;

public class PedidoSearchStrategy implements IPedidoSearchStrategy {

	public PedidoSearchStrategy(){
	}
	
	/**
	 * @see IPedidoSearchStrategy#getQuery(List, IParams, long)
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public IQueryBuilder getQuery(List<String> fieldList, IParams params, long usuarioLogado) throws Exception {
		String numeroPedido = params.getString("numeroPedido");
		// Restrictions added to this builder are combined with AND.
		PedidoQueryBuilder query = new PedidoQueryBuilder(IRestriction.AND);

		// The number filter is added only when the value is non-empty and NUMEROPEDIDO is among
		// the search fields; otherwise no restriction is added here.
		if(numeroPedido != null && fieldList.contains(EParamsPedidoSearch.NUMEROPEDIDO.toString()) && !numeroPedido.equals("")){
			query.numeroPedido(numeroPedido, false);
		}
		
		return query;
	}
	
	/**
	 * @see IPedidoSearchStrategy#getResult(IQueryBuilder, boolean, List, List, Class, long)
	 */
	@Override
	public List<TableTO> getResult(IQueryBuilder query, boolean searchShortcut, List<String> fieldGridList, List<Method> methods, Class<?> clazz, long columnIndexOrder) throws Exception{
		// Passes every argument, including the column index and method list, unchanged to
		// SearchUtils.
		return SearchUtils.getResult(query, searchShortcut, fieldGridList, methods, clazz, columnIndexOrder);
	}
}
