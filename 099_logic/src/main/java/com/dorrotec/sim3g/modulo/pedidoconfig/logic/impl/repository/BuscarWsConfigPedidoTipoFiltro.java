/*
 * Caches all WsConfigPedidoTipoFiltro rows in memory, grouped by the primary key of their
 * WsConfigPedidoVinculo, and answers lookups from that cache. The cache is filled on the first
 * call that finds it empty and is not refreshed afterwards on the same instance.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoTipoFiltro;
import com.dorrotec.util.api.exception.WSRuntimeException;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Classe responsável por realizar todas as operações de repositório
 * na tabela WsConfigPedidoTipoFiltro.
 * </p>
 */
public class BuscarWsConfigPedidoTipoFiltro {

	/**
	 * Lazily filled cache; an empty map means "not loaded", so when the table has no rows every
	 * call queries again.
	 */
	private final transient Map<Long, List<WsConfigPedidoTipoFiltro>> map = new HashMap<Long, List<WsConfigPedidoTipoFiltro>>();

	public List<WsConfigPedidoTipoFiltro> findWsConfigPedidoTipoFiltroList(long idWsConfigPedidoVinculo) {
		try {
			if (map.isEmpty()) {
				QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(WsConfigPedidoTipoFiltro.class);
				List<WsConfigPedidoTipoFiltro> lista = query.getLista();
				// Sorting before grouping keeps each group in ascending ordem, because rows are
				// appended to their group in this order.
				Collections.sort(lista,new Comparator<WsConfigPedidoTipoFiltro>() {
					@Override
					public int compare(WsConfigPedidoTipoFiltro o1, WsConfigPedidoTipoFiltro o2) {
						return Long.valueOf(o1.getOrdem()).compareTo(Long.valueOf(o2.getOrdem()));
					};
				});
				for (WsConfigPedidoTipoFiltro filtro : lista) {
					long pk = filtro.getWsConfigPedidoVinculo().getPK();
					List<WsConfigPedidoTipoFiltro> list = ModelUtil.isEmpty(map.get(pk));
					list.add(filtro);
					map.put(pk, list);
				}
			}
			// Returns null for a key with no filters; otherwise it returns the cached list itself,
			// so caller changes show up in later calls.
			List<WsConfigPedidoTipoFiltro> retorno = map.get(idWsConfigPedidoVinculo);
			return retorno;
		} catch (DAOException e) {
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}
	}

}
