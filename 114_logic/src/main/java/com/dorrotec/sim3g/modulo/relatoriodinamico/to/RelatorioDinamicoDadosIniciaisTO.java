/*
 * Wraps the list of dynamic reports in one serializable object, set at construction with no
 * setter.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.to;

import java.io.Serializable;
import java.util.List;

/**
 * Relatórios dinâmicos disponíveis ao usuário, para a tela inicial.
 */
public class RelatorioDinamicoDadosIniciaisTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<RelatorioTO> relatoriosTOLista;

	public RelatorioDinamicoDadosIniciaisTO(List<RelatorioTO> relatoriosTOLista) {
		// The list is stored as passed, so a null or a list the caller changes later shows through
		// the getter.
		this.relatoriosTOLista = relatoriosTOLista;
	}

	public List<RelatorioTO> getRelatoriosTOLista() {
		return relatoriosTOLista;
	}
}
