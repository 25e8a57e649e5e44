/*
 * Filial node of the product grade tree with a key, a label, its EstoqueProdutoGradeSegmentoTO
 * children and a direct EstoqueProdutoGradeTamanhoTO list; unlike EstoqueGradeFilialTO it has only
 * the implicit no-arg constructor, so all fields start null.
 */
package com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to;

import java.util.List;

public class EstoqueProdutoGradeFilialTO {

	private String chave;

	private String filial;

	private List<EstoqueProdutoGradeSegmentoTO> segmentos;

	private List<EstoqueProdutoGradeTamanhoTO> tamanhos;

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public String getFilial() {
		return filial;
	}

	public void setFilial(String filial) {
		this.filial = filial;
	}

	public List<EstoqueProdutoGradeSegmentoTO> getSegmentos() {
		return segmentos;
	}

	public void setSegmentos(List<EstoqueProdutoGradeSegmentoTO> segmentos) {
		this.segmentos = segmentos;
	}

	public List<EstoqueProdutoGradeTamanhoTO> getTamanhos() {
		return tamanhos;
	}

	public void setTamanhos(List<EstoqueProdutoGradeTamanhoTO> tamanhos) {
		this.tamanhos = tamanhos;
	}

}
