/*
 * Groups the search configuration of one order field: context, entity name, whether levels are
 * combined (idnUnion equal to 1), and two order-keyed maps, of levels and of direct filters, kept
 * as passed in. Levels expand through vinculos and filter types down to filters, which
 * getFiltroNiveisList flattens together with the direct filters. toString gives JSON only when the
 * sim3g.debug system property is set.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca;

import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.condicaopagamento.EPedidoConfigCondicaoPagamento;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeSet;

public class WsConfigPedidoCampoTO {
	private String contexto;
	private String nomeEntidade;
	
	private boolean agruparNiveis;
	private SortedMap<Long, WsConfigPedidoNivelTO> nivelMap;
	
	private SortedMap<Long, WsConfigPedidoFiltro> filtrosDiretosMap;
	
	public WsConfigPedidoCampoTO(WsConfigPedidoCampo configCampo, SortedMap<Long, WsConfigPedidoNivelTO> nivelMap, SortedMap<Long, WsConfigPedidoFiltro> filtrosDiretosMap) {
		this.contexto = configCampo.getContexto();
		this.nomeEntidade = configCampo.getNomeEntidade();
		this.agruparNiveis = configCampo.getIdnUnion() == 1;
		this.nivelMap = nivelMap;
		this.filtrosDiretosMap = filtrosDiretosMap;
	}
	
	public String getContexto() {
		return contexto;
	}

	public String getNomeEntidade() {
		return nomeEntidade;
	}
	
	public boolean isAgruparNiveis() {
		return agruparNiveis;
	}
	
	/**
	 * Returns a fresh TreeSet copy of the level orders, so callers may change it without touching
	 * nivelMap.
	 */
	public SortedSet<Long> getNiveis() {
		return new TreeSet<Long>(nivelMap.keySet());
	}

	public WsConfigPedidoNivelTO getNivel(long ordem) {
		return nivelMap.get(ordem);
	}
	
	public List<WsConfigPedidoFiltro> getFiltrosDiretosList() {
		return new ArrayList<>(filtrosDiretosMap.values());
	}
	
	public WsConfigPedidoFiltro getFiltroDireto(long ordem) {
		return filtrosDiretosMap.get(ordem);
	}

	/**
	 * Builds the list in three passes: first the direct filters whose field name matches
	 * PRAZOMEDIO_LOCAL, looked up again by their own ordem; then every level's filters in level
	 * order; then all direct filters in key order. With direct filters {1: A matching, 2: B} and
	 * one level yielding X, Y, the result is [A, X, Y, A, B].
	 */
	public List<WsConfigPedidoFiltro> getFiltroNiveisList() {
		List<WsConfigPedidoFiltro> retorno = new ArrayList<>();
		Set<Map.Entry<Long, WsConfigPedidoFiltro>> entrySet = this.filtrosDiretosMap.entrySet();
		for (Map.Entry<Long, WsConfigPedidoFiltro> entry : entrySet) {
			WsConfigPedidoFiltro value = entry.getValue();
			if(EPedidoConfigCondicaoPagamento.PRAZOMEDIO_LOCAL.equalsIgnoreCase(value.getFieldName())){
				retorno.add(this.filtrosDiretosMap.get(Long.valueOf(value.getOrdem())));
			}
		}
		
		Collection<WsConfigPedidoNivelTO> filtroNiveisList = this.nivelMap.values();
		for (WsConfigPedidoNivelTO vo : filtroNiveisList) {
			retorno.addAll(vo.getFiltroList());
		}

		Collection<WsConfigPedidoFiltro> filtrosDiretosList = this.filtrosDiretosMap.values();
		for (WsConfigPedidoFiltro vo : filtrosDiretosList) {
			retorno.add(vo);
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
