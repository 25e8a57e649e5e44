package com.dorrotec.sim3g.modulo.produto.api.estoque.to;

import java.util.List;

/**
 * Stock row of one filial: the filial key and name, and one formatted quantity per stock type,
 * in the order of the stock type header.
 */
public class EstoqueTO {

	private String chave;
	private String unidade;
	private List<String> estoqueTipoEstoque;

	public void setChave(String chave) {
		this.chave = chave;
	}

	public String getUnidade() {
		return unidade;
	}

	public void setUnidade(String unidade) {
		this.unidade = unidade;
	}

	public List<String> getEstoqueTipoEstoque() {
		return estoqueTipoEstoque;
	}

	public void setEstoqueTipoEstoque(List<String> estoqueTipoEstoque) {
		this.estoqueTipoEstoque = estoqueTipoEstoque;
	}
}
