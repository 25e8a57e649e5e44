/*
 * Filial node of the graded stock tree: a key and label, its EstoqueGradeSegmentoTO children and
 * its own EstoqueGradeTipoEstoqueTO list.
 */
package com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to;

import java.util.List;

public class EstoqueGradeFilialTO {

	private String chave;

	private String filial;

	private List<EstoqueGradeSegmentoTO> segmentos;

	private List<EstoqueGradeTipoEstoqueTO> estoqueTipoEstoque;

	/**
	 * The only constructor, so every instance needs all four values up front; the lists are stored
	 * as given, not copied, and null is accepted.
	 */
	public EstoqueGradeFilialTO(String chave, String filial, List<EstoqueGradeSegmentoTO> segmentos, List<EstoqueGradeTipoEstoqueTO> estoqueTipoEstoque) {
		super();
		this.chave = chave;
		this.filial = filial;
		this.segmentos = segmentos;
		this.estoqueTipoEstoque = estoqueTipoEstoque;
	}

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

	public List<EstoqueGradeSegmentoTO> getSegmentos() {
		return segmentos;
	}

	public void setSegmentos(List<EstoqueGradeSegmentoTO> segmentos) {
		this.segmentos = segmentos;
	}

	public List<EstoqueGradeTipoEstoqueTO> getEstoqueTipoEstoque() {
		return estoqueTipoEstoque;
	}

	public void setEstoqueTipoEstoque(List<EstoqueGradeTipoEstoqueTO> estoqueTipoEstoque) {
		this.estoqueTipoEstoque = estoqueTipoEstoque;
	}

}
