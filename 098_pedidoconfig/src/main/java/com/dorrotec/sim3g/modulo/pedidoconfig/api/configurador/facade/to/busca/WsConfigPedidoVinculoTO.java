/*
 * Represents one vinculo inside a level: entity and linked entity names, its order, an exclusion
 * flag, how its filter types combine, and an order-keyed map of those filter types. getFiltroList
 * flattens the filter types in key order, each contributing its own filters in key order, and
 * WsConfigPedidoNivelTO then concatenates these lists across vinculos.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca;

import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoVinculo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;

public class WsConfigPedidoVinculoTO {
	private String nomeEntidade;
	private String nomeEntidadeVinculo;
	private long ordem;
	
	private boolean isNotIn;
	private int groupType;
	private SortedMap<Long, WsConfigPedidoTipoFiltroTO> tipoFiltroMap;
	
	/**
	 * groupType becomes 2 only for a case-insensitive "OR" restriction and 1 otherwise; any
	 * idnNotIn other than 1 leaves isNotIn false.
	 */
	public WsConfigPedidoVinculoTO(WsConfigPedidoVinculo wsConfigVinculo, SortedMap<Long, WsConfigPedidoTipoFiltroTO> tipoFiltroMap) {
		this.nomeEntidade = wsConfigVinculo.getNomeEntidade();
		this.nomeEntidadeVinculo = wsConfigVinculo.getNomeEntidadeVinculo();
		this.ordem = wsConfigVinculo.getOrdem();
		this.isNotIn = wsConfigVinculo.getIdnNotIn() == 1;
		// 2 = OR, 1 = AND
		this.groupType = (wsConfigVinculo.getRestrictionType().equalsIgnoreCase("OR") ? 
				2 : 1);
		this.tipoFiltroMap = tipoFiltroMap;
	}

	public String getNomeEntidade() {
		return nomeEntidade;
	}
	
	public String getNomeEntidadeVinculo() {
		return nomeEntidadeVinculo;
	}
	
	public long getOrdem() {
		return ordem;
	}

	public boolean isNotIn() {
		return isNotIn;
	}

	public int getGroupType() {
		return groupType;
	}
	
	/**
	 * Live key view of tipoFiltroMap, not a copy.
	 */
	public Set<Long> getTipoFiltroSet() {
		return tipoFiltroMap.keySet();
	}

	public WsConfigPedidoTipoFiltroTO getTipoFiltro(Long ordemTipoFiltro) {
		return tipoFiltroMap.get(ordemTipoFiltro);
	}
	
	/**
	 * Example: filter types {1: [F1, F2], 2: [F3]} give [F1, F2, F3]; an empty map gives an empty
	 * list.
	 */
	public List<WsConfigPedidoFiltro> getFiltroList() {
		List<WsConfigPedidoFiltro> retorno = new ArrayList<>();
		Collection<WsConfigPedidoTipoFiltroTO> values = this.tipoFiltroMap.values();
		for (WsConfigPedidoTipoFiltroTO vo : values) {
			retorno.addAll(vo.getFiltroList());
		}
		return retorno;
	}
	
	@Override
	public String toString() {
		boolean isDesenv = System.getProperty("sim3g.debug") != null;
		return isDesenv ?
					new GsonBuilder()
					.enableComplexMapKeySerialization()
					.setPrettyPrinting()
					.serializeNulls()
					.serializeSpecialFloatingPointValues()
					.create()
					.toJson(this) 
				: super.toString();
	}
}
