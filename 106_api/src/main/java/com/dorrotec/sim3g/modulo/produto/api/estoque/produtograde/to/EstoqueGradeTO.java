/*
 * One graded stock row pairing an EstoqueGradeFilialTO and an EstoqueGradeSegmentoTO with a row
 * key and a type quantity list; that list is a separate field from the ones inside filial and
 * segmento.
 */
package com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to;

import java.util.List;

public class EstoqueGradeTO {
	
	private String chave;

	private EstoqueGradeFilialTO filial;

	private EstoqueGradeSegmentoTO segmento;

	private List<EstoqueGradeTipoEstoqueTO> estoqueTipoEstoque;

	/**
	 * Unlike the filial and segmento nodes, this bean starts empty and is filled through setters.
	 */
	public EstoqueGradeTO() {
	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public EstoqueGradeFilialTO getFilial() {
		return filial;
	}

	public void setFilial(EstoqueGradeFilialTO filial) {
		this.filial = filial;
	}

	public EstoqueGradeSegmentoTO getSegmento() {
		return segmento;
	}

	public void setSegmento(EstoqueGradeSegmentoTO segmento) {
		this.segmento = segmento;
	}

	public List<EstoqueGradeTipoEstoqueTO> getEstoqueTipoEstoque() {
		return estoqueTipoEstoque;
	}

	public void setEstoqueTipoEstoque(List<EstoqueGradeTipoEstoqueTO> estoqueTipoEstoque) {
		this.estoqueTipoEstoque = estoqueTipoEstoque;
	}

}
