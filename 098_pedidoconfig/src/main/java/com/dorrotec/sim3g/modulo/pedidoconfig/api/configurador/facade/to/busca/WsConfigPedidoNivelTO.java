/*
 * Represents one search level: description, entity name, order, how its vinculos combine, and an
 * order-keyed map of those vinculos. getFiltroList walks the vinculos in key order and
 * concatenates the filters each one returns.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca;

import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoNivel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;

public class WsConfigPedidoNivelTO {
	private String descricao;
	private String nomeEntidade;
	private long ordem;
	
	private int groupType;
	private SortedMap<Long, WsConfigPedidoVinculoTO> vinculoMap;
	
	/**
	 * Any restriction type other than a case-insensitive "OR", including "AND" or unknown text,
	 * becomes groupType 1; a null restriction type throws NullPointerException here.
	 */
	public WsConfigPedidoNivelTO(WsConfigPedidoNivel wsConfigNivel, SortedMap<Long, WsConfigPedidoVinculoTO> vinculoMap) {
		this.descricao = wsConfigNivel.getDescricao();
		this.nomeEntidade = wsConfigNivel.getNomeEntidade();
		this.ordem = wsConfigNivel.getOrdem();
		// 2 = OR, 1 = AND
		this.groupType = (wsConfigNivel.getRestrictionType().equalsIgnoreCase("OR") ? 
				2 : 1);
		this.vinculoMap = vinculoMap;
	}

	public String getDescricao() {
		return descricao;
	}
	
	public String getNomeEntidade() {
		return nomeEntidade;
	}
	
	public long getOrdem() {
		return ordem;
	}

	public int getGroupType() {
		return groupType;
	}

	/**
	 * Returns the live key view of vinculoMap, not a copy; removing a key from it removes the
	 * vinculo.
	 */
	public Set<Long> getVinculoSet() {
		return vinculoMap.keySet();
	}
	
	public WsConfigPedidoVinculoTO getVinculo(Long ordemVinculo) {
		return vinculoMap.get(ordemVinculo);
	}
	
	public List<WsConfigPedidoFiltro> getFiltroList() {
		List<WsConfigPedidoFiltro> retorno = new ArrayList<>();
		Collection<WsConfigPedidoVinculoTO> values = this.vinculoMap.values();
		for (WsConfigPedidoVinculoTO vo : values) {
			retorno.addAll(vo.getFiltroList());
		}
		return retorno;
	}
	
	/**
	 * Prints indented JSON of the whole level, vinculos included, when sim3g.debug is set to any
	 * value; otherwise falls back to Object's class-and-hash string.
	 */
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
