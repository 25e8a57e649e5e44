/*
 * Bundles the survey list with the automatic-dispatch labels, keyed by id, as the initial data for
 * the survey listing.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.to;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DadosIniciaisPesquisaListagemTO {
	private List<PesquisaTO> pesquisaLista;
	private Map<Long, String> dispararAutoMap;

	public DadosIniciaisPesquisaListagemTO(List<PesquisaTO> pesquisaLista, Map<Long, String> dispararAutoMap) {
		super();
		this.pesquisaLista = pesquisaLista;
		this.dispararAutoMap = dispararAutoMap;
	}

	public List<PesquisaTO> getPesquisaLista() {
		return pesquisaLista;
	}

	/**
	 * Returns a new list of the map's values in the map's iteration order, dropping the keys. A
	 * null map gives an empty list, so callers never get null.
	 */
	public List<String> getDispararAuto() {
		return dispararAutoMap != null ? new ArrayList<String>(dispararAutoMap.values()) : new ArrayList<String>();
	}

	public Map<Long, String> getDispararAutoMap() {
		return dispararAutoMap;
	}

	public void setDispararAutoMap(Map<Long, String> dispararAuto) {
		this.dispararAutoMap = dispararAuto;
	}

}
