/*
 * Segmento node of the graded stock tree, holding a key, a label and its own
 * EstoqueGradeTipoEstoqueTO list; EstoqueGradeFilialTO keeps a list of these.
 */
package com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to;

import java.util.List;

public class EstoqueGradeSegmentoTO {

	private String chave;

	private String segmento;

	private List<EstoqueGradeTipoEstoqueTO> estoqueTipoEstoque;

	/**
	 * All three values are required at construction and stored as given, with no null checks.
	 */
	public EstoqueGradeSegmentoTO(String chave, String segmento, List<EstoqueGradeTipoEstoqueTO> estoqueTipoEstoque) {
		super();
		this.chave = chave;
		this.segmento = segmento;
		this.estoqueTipoEstoque = estoqueTipoEstoque;
	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public String getSegmento() {
		return segmento;
	}

	public void setSegmento(String segmento) {
		this.segmento = segmento;
	}

	public List<EstoqueGradeTipoEstoqueTO> getEstoqueTipoEstoque() {
		return estoqueTipoEstoque;
	}

	public void setEstoqueTipoEstoque(List<EstoqueGradeTipoEstoqueTO> estoqueTipoEstoque) {
		this.estoqueTipoEstoque = estoqueTipoEstoque;
	}

}
