/*
 * Quantity of one stock type in the graded stock tree, with key, abbreviation, label, BigDecimal
 * amount and a long ordem that alone defines its sort order.
 */
package com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to;

import java.math.BigDecimal;

public class EstoqueGradeTipoEstoqueTO implements Comparable<EstoqueGradeTipoEstoqueTO> {

	private String chave;
	
	private String sglTipoEstoque;
	
	private String tipoEstoque;
	
	private BigDecimal quantidadeEstoque;
	
	private long ordem;
	
	public EstoqueGradeTipoEstoqueTO(String chave, String sglTipoEstoque, String tipoEstoque, BigDecimal quantidadeEstoque, long ordem) {
		super();
		this.chave = chave;
		this.sglTipoEstoque = sglTipoEstoque;
		this.tipoEstoque = tipoEstoque;
		this.quantidadeEstoque = quantidadeEstoque;
		this.ordem = ordem;
	}
	
	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public String getSglTipoEstoque() {
		return sglTipoEstoque;
	}

	public void setSglTipoEstoque(String sglTipoEstoque) {
		this.sglTipoEstoque = sglTipoEstoque;
	}

	public String getTipoEstoque() {
		return tipoEstoque;
	}

	public void setTipoEstoque(String tipoEstoque) {
		this.tipoEstoque = tipoEstoque;
	}

	public BigDecimal getQuantidadeEstoque() {
		return quantidadeEstoque;
	}

	public void setQuantidadeEstoque(BigDecimal quantidadeEstoque) {
		this.quantidadeEstoque = quantidadeEstoque;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	/**
	 * Orders by ordem only: ordem 2 against 5 gives -1, and 5 against 5 gives 0 even when the
	 * labels differ, so a TreeSet keeps just one of two entries sharing an ordem.
	 */
	@Override
	public int compareTo(EstoqueGradeTipoEstoqueTO o) {
	    long thisVal = this.ordem;
	    long anotherVal = o.getOrdem();
	    // Comparing instead of subtracting avoids long overflow: Long.MIN_VALUE minus 1 would wrap
	    // to a positive value, but this still returns -1.
	    return (thisVal < anotherVal ? -1 : (thisVal==anotherVal ? 0 : 1));
	}
}
