package com.dorrotec.sim3g.modulo.relatoriodinamico.to;

import java.io.Serializable;
import java.util.List;

/**
 * Dados de primeiro nível de um relatório dinâmico, cada um com seus subordinados.
 */
public class RelatorioDinamicoDadosIniciaisRelatorioDadoTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<RelatorioDadoTO> relatorioDadoSuperiorTOLista;

	public RelatorioDinamicoDadosIniciaisRelatorioDadoTO(List<RelatorioDadoTO> relatorioDadoSuperiorTOLista) {
		this.relatorioDadoSuperiorTOLista = relatorioDadoSuperiorTOLista;
	}

	public List<RelatorioDadoTO> getRelatorioDadoSuperiorTOLista() {
		return relatorioDadoSuperiorTOLista;
	}
}
