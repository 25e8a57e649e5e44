/*
 * Stock quantity for one cor within a size, with a key and a BigDecimal amount; instances sort by
 * cor.
 */
package com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to;

import java.math.BigDecimal;

public class EstoqueProdutoGradeCorTO implements Comparable<EstoqueProdutoGradeCorTO> {
	
	private String chave;

	private String cor;

	private BigDecimal quantidadeEstoque;

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public String getCor() {
		return cor;
	}

	public void setCor(String cor) {
		this.cor = cor;
	}

	public BigDecimal getQuantidadeEstoque() {
		return quantidadeEstoque;
	}

	public void setQuantidadeEstoque(BigDecimal quantidadeEstoque) {
		this.quantidadeEstoque = quantidadeEstoque;
	}

	/**
	 * Uses String natural order, so "Verde" precedes "azul" because uppercase letters come first;
	 * a null cor on either side throws NullPointerException.
	 */
	@Override
	public int compareTo(EstoqueProdutoGradeCorTO o) {
		return this.cor.compareTo(o.getCor());
	}

}
