package com.dorrotec.sim3g.cliente.cda.consulta;

import java.util.List;
import java.util.Map;

/**
 * One search of the CDA queries: the items found and their counters, preformatted for display
 * under their keys (count, quantidadeProdutos, quantidadeItens, valorTotal).
 */
public class CdaSearchReturn<T> {

	private List<T> list;
	private Map<String, String> contadores;

	public CdaSearchReturn(List<T> list, Map<String, String> contadores) {
		this.list = list;
		this.contadores = contadores;
	}

	public List<T> getList() {
		return list;
	}

	public Map<String, String> getContadores() {
		return contadores;
	}
}
