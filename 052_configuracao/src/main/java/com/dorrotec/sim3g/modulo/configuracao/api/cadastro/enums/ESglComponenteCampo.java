/*
 * Each constant maps a lowercase field code, read by getValue, to the ESglComponente values
 * allowed for it.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum ESglComponenteCampo {

	// local
	local_tipologia("tipologia", new ArrayList<>(Arrays.asList(ESglComponente.CB, ESglComponente.CH))),
	local_tipolocal("tipolocal", new ArrayList<>(Arrays.asList(ESglComponente.CB, ESglComponente.CH))),
	local_tabelapreco("tabelapreco", new ArrayList<>(Arrays.asList(ESglComponente.CB))),
	local_condicaopagamento("condicaopagamento", new ArrayList<>(Arrays.asList(ESglComponente.CB))),
	local_tipocobranca("tipocobranca", new ArrayList<>(Arrays.asList(ESglComponente.CB))),
	local_segmento("segmento", new ArrayList<>(Arrays.asList(ESglComponente.CB)));

	/**
	 * Each constant gets its own ArrayList, and getComponentes returns that same list. A caller's
	 * changes to it therefore persist for the life of the enum constant.
	 */
	private List<ESglComponente> componentes;
	
	private String value;

	public String getValue() {
		return this.value;
	}

	public List<ESglComponente> getComponentes(){
		return this.componentes;
	}
	
	private ESglComponenteCampo(String value, List<ESglComponente> componentes) {
		this.value = value;
		this.componentes = componentes;
	}
}
