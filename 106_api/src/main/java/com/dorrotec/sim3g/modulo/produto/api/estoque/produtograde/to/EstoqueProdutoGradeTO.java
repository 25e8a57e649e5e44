/*
 * One product grade row linking a filial node and a segmento node with a size list; unlike
 * EstoqueGradeTO it has no key field, and every field starts null.
 */
package com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to;

import java.util.List;

public class EstoqueProdutoGradeTO {

	private EstoqueProdutoGradeFilialTO filial;

	private EstoqueProdutoGradeSegmentoTO segmento;

	/**
	 * Separate from the tamanhos lists inside the linked filial and segmento nodes.
	 */
	private List<EstoqueProdutoGradeTamanhoTO> tamanhos;

	public EstoqueProdutoGradeFilialTO getFilial() {
		return filial;
	}

	public void setFilial(EstoqueProdutoGradeFilialTO filial) {
		this.filial = filial;
	}

	public EstoqueProdutoGradeSegmentoTO getSegmento() {
		return segmento;
	}

	public void setSegmento(EstoqueProdutoGradeSegmentoTO segmento) {
		this.segmento = segmento;
	}

	public List<EstoqueProdutoGradeTamanhoTO> getTamanhos() {
		return tamanhos;
	}

	public void setTamanhos(List<EstoqueProdutoGradeTamanhoTO> tamanhos) {
		this.tamanhos = tamanhos;
	}
}
