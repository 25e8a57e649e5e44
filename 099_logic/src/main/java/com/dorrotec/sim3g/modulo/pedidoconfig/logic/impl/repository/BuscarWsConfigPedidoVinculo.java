/*
 * Caches all WsConfigPedidoVinculo rows in memory, grouped by the primary key of their
 * WsConfigPedidoNivel, with each group in ascending ordem. The cache is loaded on the first call
 * that finds it empty and reused afterwards by the same instance.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoVinculo;
import com.dorrotec.util.api.exception.WSRuntimeException;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Classe responsável por realizar todas as operações de repositório
 * na tabela WsConfigPedidoVinculo.
 * </p>
 */
public class BuscarWsConfigPedidoVinculo {

	/**
	 * Lazily filled cache; an empty map means "not loaded", so an empty table causes a new query
	 * on every call.
	 */
	private final transient Map<Long, List<WsConfigPedidoVinculo>> map = new HashMap<Long, List<WsConfigPedidoVinculo>>();

	public List<WsConfigPedidoVinculo> findWsConfigPedidoVinculo(long idWsConfigPedidoVinculo) {
		try {
			if (map.isEmpty()) {
				QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(WsConfigPedidoVinculo.class);
				List<WsConfigPedidoVinculo> lista = query.getLista();
				// Sorting happens before grouping so that appending row by row leaves each group
				// ordered by ordem.
				Collections.sort(lista,new Comparator<WsConfigPedidoVinculo>() {
					@Override
					public int compare(WsConfigPedidoVinculo o1, WsConfigPedidoVinculo o2) {
						return Long.valueOf(o1.getOrdem()).compareTo(Long.valueOf(o2.getOrdem()));
					};
				});
				for (WsConfigPedidoVinculo vinculo : lista) {
					long pk = vinculo.getWsConfigPedidoNivel().getPK();
					List<WsConfigPedidoVinculo> list = ModelUtil.isEmpty(map.get(pk));
					list.add(vinculo);
					map.put(pk, list);
				}
			}
			// The argument is matched against the WsConfigPedidoNivel keys the cache is grouped
			// by. An absent key yields null, and a present key yields the shared cached list.
			List<WsConfigPedidoVinculo> retorno = map.get(idWsConfigPedidoVinculo);
			return retorno;
		} catch (DAOException e) {
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}
	}

}
