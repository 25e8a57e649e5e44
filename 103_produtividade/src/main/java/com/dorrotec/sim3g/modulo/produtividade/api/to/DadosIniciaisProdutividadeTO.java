/*
 * Transfer object wrapping a keyed map of metric lists of the same shape the facade query returns;
 * the setter stores the given reference without copying it.
 */
package com.dorrotec.sim3g.modulo.produtividade.api.to;

import java.util.List;
import java.util.Map;

public class DadosIniciaisProdutividadeTO {
	private Map<String, List<ProdutividadeItemMetricaTO>> mapDadosIniciais;

	public Map<String, List<ProdutividadeItemMetricaTO>> getMapDadosIniciais() {
		return mapDadosIniciais;
	}

	public void setMapDadosIniciais(Map<String, List<ProdutividadeItemMetricaTO>> mapDadosIniciais) {
		this.mapDadosIniciais = mapDadosIniciais;
	}
}
