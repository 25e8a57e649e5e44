/*
 * Returns the WsConfigPedidoNivel rows for a field id, served from an instance map that groups
 * every row by the primary key of its field. The table is read once, on the first call that finds
 * the map empty, and is sorted by ordem so each list is ascending.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoNivel;
import com.dorrotec.util.api.exception.WSRuntimeException;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuscarWsConfigPedidoNivel {
	
	private final transient Map<Long, List<WsConfigPedidoNivel>> map = new HashMap<Long, List<WsConfigPedidoNivel>>();

	public List<WsConfigPedidoNivel> findWsConfigPedidoNivelList(long idWsConfigPedidoCampo) {
		try {
			// An empty table leaves the map empty, so each call queries again.
			if (map.isEmpty()) {
				QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(WsConfigPedidoNivel.class);
				List<WsConfigPedidoNivel> lista = query.getLista();
				Collections.sort(lista, new Comparator<WsConfigPedidoNivel>() {
					@Override
					public int compare(WsConfigPedidoNivel o1, WsConfigPedidoNivel o2) {
						return Long.valueOf(o1.getOrdem()).compareTo(Long.valueOf(o2.getOrdem()));
					}
				});
				for (WsConfigPedidoNivel wsConfigPedidoNivel : lista) {
					// Each row is grouped by its field's PK and is expected to reference a field.
					long pk = wsConfigPedidoNivel.getWsConfigPedidoCampo().getPK();
					List<WsConfigPedidoNivel> list = ModelUtil.isEmpty(map.get(pk));
					list.add(wsConfigPedidoNivel);
					map.put(pk, list);
				}
			}
			// Null when the field has no levels.
			List<WsConfigPedidoNivel> retorno = map.get(idWsConfigPedidoCampo);
			
			return retorno;
		} catch (DAOException e) {
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}
		
	}
	
}
