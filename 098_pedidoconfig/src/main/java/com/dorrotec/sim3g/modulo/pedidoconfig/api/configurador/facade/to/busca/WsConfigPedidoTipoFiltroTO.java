/*
 * Holds one filter type: an order-keyed map of filters and whether they combine as OR (groupType
 * 2) or otherwise (groupType 1).
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca;

import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoTipoFiltro;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;

public class WsConfigPedidoTipoFiltroTO {
	/**
	 * Transient, so Gson leaves it out and the debug JSON of this object shows only groupType.
	 */
	private transient SortedMap<Long, WsConfigPedidoFiltro> filtroMap;
	
	private int groupType;
	
	/**
	 * Keeps the given map reference, so later changes the caller makes to it show here.
	 */
	public WsConfigPedidoTipoFiltroTO(WsConfigPedidoTipoFiltro wsConfigTipoFiltro, SortedMap<Long, WsConfigPedidoFiltro> filtroMap) {
		this.filtroMap = filtroMap;
		// 2 = OR, 1 = AND
		this.groupType = (wsConfigTipoFiltro.getRestrictionType().equalsIgnoreCase("OR") ? 
				2 : 1);
	}

	/**
	 * Live key view of filtroMap; getFiltroList instead returns a copy of the values in key order.
	 */
	public Set<Long> getFiltroSet() {
		return filtroMap.keySet();
	}
	
	public WsConfigPedidoFiltro getFiltro(Long ordemFiltro) {
		return filtroMap.get(ordemFiltro);
	}

	public List<WsConfigPedidoFiltro> getFiltroList() {
		return new ArrayList<>(filtroMap.values());
	}

	public int getGroupType() {
		return groupType;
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
