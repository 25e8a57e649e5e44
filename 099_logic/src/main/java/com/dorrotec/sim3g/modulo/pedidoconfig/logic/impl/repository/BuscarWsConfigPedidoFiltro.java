/*
 * Loads every WsConfigPedidoFiltro row, sorts the rows by ordem and groups them into two instance
 * maps. Filters linked to a field are keyed by the field id, and the other filters are keyed by
 * their filter-type id. Both public finders call the shared loader first and then return the
 * cached list for the given id, or null when that id has no filters. Rows with neither link are
 * dropped.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoTipoFiltro;
import com.dorrotec.util.api.exception.WSRuntimeException;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuscarWsConfigPedidoFiltro {
	
	/**
	 * Direct filters keyed by field id, each list in ascending ordem.
	 */
	private final transient Map<Long, List<WsConfigPedidoFiltro>> filtroDiretoMap = new HashMap<Long, List<WsConfigPedidoFiltro>>();
	/**
	 * Filters without a field link, keyed by filter-type id, each list in ascending ordem.
	 */
	private final transient Map<Long, List<WsConfigPedidoFiltro>> filtroPorTipoFiltroMap = new HashMap<Long, List<WsConfigPedidoFiltro>>();
	
	public List<WsConfigPedidoFiltro> findWsConfigPedidoFiltroDiretos(long idWsConfigPedidoCampo) {
		try {
			buscarWsConfigPedidoFiltro();
			
			List<WsConfigPedidoFiltro> retorno = filtroDiretoMap.get(idWsConfigPedidoCampo);
			
			// Null when the field has no direct filters.
			return retorno;
		} catch (DAOException e) {
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}		
	}
	
	public List<WsConfigPedidoFiltro> findWsConfigPedidoFiltroList(long idWsConfigPedidoTipoFiltro) {
		try {
			
			buscarWsConfigPedidoFiltro();
			
			List<WsConfigPedidoFiltro> retorno = filtroPorTipoFiltroMap.get(idWsConfigPedidoTipoFiltro);
			
			// Null when the filter type has no filters.
			return retorno;
		} catch (DAOException e) {
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}
	}
	
	private void buscarWsConfigPedidoFiltro() throws DAOException {
		// Reloads when either map is empty and clears both first, so they always come from the
		// same read. If the table has no rows of one kind, every call reloads.
		if(filtroDiretoMap.isEmpty() || filtroPorTipoFiltroMap.isEmpty()) {
			filtroDiretoMap.clear();
			filtroPorTipoFiltroMap.clear();
			QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(WsConfigPedidoFiltro.class);
			List<WsConfigPedidoFiltro> lista = query.getLista();
			// Sorting before grouping keeps each list in ordem order. For example, ordem 3,1,2
			// becomes 1,2,3. Collections.sort is stable, so equal ordem values keep query order.
			Collections.sort(lista, new Comparator<WsConfigPedidoFiltro>() {
				@Override
				public int compare(WsConfigPedidoFiltro o1, WsConfigPedidoFiltro o2) {
					return Long.valueOf(o1.getOrdem()).compareTo(Long.valueOf(o2.getOrdem()));
				}
			});
			for (WsConfigPedidoFiltro wsConfigPedidoFiltro : lista) {
				WsConfigPedidoCampo campo = wsConfigPedidoFiltro.getWsConfigPedidoCampo();
				// The field link takes precedence. A filter that has both links is placed only in
				// the direct map.
				if (campo != null) {
					long idWsConfigPedidoCampo = campo.getIdWsConfigPedidoCampo();
					List<WsConfigPedidoFiltro> list = ModelUtil.isEmpty(filtroDiretoMap.get(idWsConfigPedidoCampo));
					list.add(wsConfigPedidoFiltro);
					filtroDiretoMap.put(idWsConfigPedidoCampo, list);
				} else {
					WsConfigPedidoTipoFiltro tipoFiltro = wsConfigPedidoFiltro.getWsConfigPedidoTipoFiltro();
					if (tipoFiltro != null) {
						long idWsConfigPedidoTipoFiltro = tipoFiltro.getIdWsConfigPedidoTipoFiltro();
						List<WsConfigPedidoFiltro> list = ModelUtil.isEmpty(filtroPorTipoFiltroMap.get(idWsConfigPedidoTipoFiltro));
						list.add(wsConfigPedidoFiltro);
						filtroPorTipoFiltroMap.put(idWsConfigPedidoTipoFiltro, list);
					}
				}
			}
		}
	}
}
