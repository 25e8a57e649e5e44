/*
 * Segmento node of the product grade tree holding a key, a label and its
 * EstoqueProdutoGradeTamanhoTO list; EstoqueProdutoGradeFilialTO keeps a list of these, and every
 * field starts null until set.
 */
package com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to;

import java.util.List;

public class EstoqueProdutoGradeSegmentoTO {
	
	private String chave;

	private String segmento;

	private List<EstoqueProdutoGradeTamanhoTO> tamanhos;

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

	public List<EstoqueProdutoGradeTamanhoTO> getTamanhos() {
		return tamanhos;
	}

	public void setTamanhos(List<EstoqueProdutoGradeTamanhoTO> tamanhos) {
		this.tamanhos = tamanhos;
	}

}
