package com.dorrotec.android.view.adapter;

import java.math.BigDecimal;

/**
 * Classe que contem os dados de um produto.
 */
public class ProdutosListViewItem {

	/** Descrição do produto */
	String descricaoDoProduto;
	/** Quantidade do produto*/
	BigDecimal quantidadeDoProduto;
	/** Preço unitário do produto*/
	BigDecimal precoDeVenda;
	/** Desconto aplicado no produto */
	BigDecimal descontoAplicado;

	/**
	 * Defaults are description "Produto" and zero amounts at scale 0. new BigDecimal(0).equals(new
	 * BigDecimal("0.00")) is false, so compare these amounts with compareTo.
	 */
	public ProdutosListViewItem() {
		this.descricaoDoProduto = "Produto";
		this.quantidadeDoProduto = new BigDecimal(0);
		this.precoDeVenda = new BigDecimal(0);
		this.descontoAplicado = new BigDecimal(0);
	}

	/**
	 * Construtor do ProdutosListViewItem (com os dados de um produto).
	 * @param descricaoDoProduto
	 * @param quantidadeDoProduto
	 * @param precoDeVenda
	 * @param descontoAplicado
	 */
	public ProdutosListViewItem(String descricaoDoProduto, BigDecimal quantidadeDoProduto, BigDecimal precoDeVenda,
								BigDecimal descontoAplicado) {

		// Values are stored as given, with no null check.
		this.descricaoDoProduto = descricaoDoProduto;
		this.quantidadeDoProduto = quantidadeDoProduto;
		this.precoDeVenda = precoDeVenda;
		this.descontoAplicado = descontoAplicado;
	}

	/**
	 * @return the descricaoDoProduto
	 */
	public String getDescricaoDoProduto() {
		return descricaoDoProduto;
	}

	/**
	 * @param descricaoDoProduto the descricaoDoProduto to set
	 */
	public void setDescricaoDoProduto(String descricaoDoProduto) {
		this.descricaoDoProduto = descricaoDoProduto;
	}

	/**
	 * @return the quantidadeDoProduto
	 */
	public BigDecimal getQuantidadeDoProduto() {
		return quantidadeDoProduto;
	}

	/**
	 * @param quantidadeDoProduto the quantidadeDoProduto to set
	 */
	public void setQuantidadeDoProduto(BigDecimal quantidadeDoProduto) {
		this.quantidadeDoProduto = quantidadeDoProduto;
	}

	/**
	 * @return the precoDeVenda
	 */
	public BigDecimal getPrecoDeVenda() {
		return precoDeVenda;
	}

	/**
	 * @param precoDeVenda the precoDeVenda to set
	 */
	public void setPrecoDeVenda(BigDecimal precoDeVenda) {
		this.precoDeVenda = precoDeVenda;
	}

	/**
	 * @return the descontoAplicado
	 */
	public BigDecimal getDescontoAplicado() {
		return descontoAplicado;
	}

	/**
	 * @param descontoAplicado the descontoAplicado to set
	 */
	public void setDescontoAplicado(BigDecimal descontoAplicado) {
		this.descontoAplicado = descontoAplicado;
	}

}
