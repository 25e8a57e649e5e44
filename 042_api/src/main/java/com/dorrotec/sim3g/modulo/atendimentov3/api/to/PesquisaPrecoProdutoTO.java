/*
 * Product entry of a price survey: ids, name, code, unit, image bytes, price, stock and notes.
 * Entries nest through produtosConcorrentes, a list of this same type, so one product can carry
 * its competitor products beneath it.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PesquisaPrecoProdutoTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long idPesquisaPrecoProduto;
	/**
	 * Boxed and nullable, while the competitor id below is a primitive that reads 0 when unset.
	 */
	private Long idProduto;
	private long idProdutoConcorrente;
	private String nomeProduto;
	private String codigo;
	private String unidade;
	/**
	 * The setter stores and the getter returns the same array, so edits a caller makes through
	 * either reference show up here.
	 */
	private byte[] imagemProduto;
	/**
	 * Price and stock keep whatever scale and precision their BigDecimal was given.
	 */
	private BigDecimal valor;
	private BigDecimal estoque;
	private String observacoes;
	/**
	 * Null until set; each element can hold its own nested list.
	 */
	private List<PesquisaPrecoProdutoTO> produtosConcorrentes;

	public long getIdPesquisaPrecoProduto() {
		return idPesquisaPrecoProduto;
	}

	public void setIdPesquisaPrecoProduto(long idPesquisaPrecoProduto) {
		this.idPesquisaPrecoProduto = idPesquisaPrecoProduto;
	}

	public Long getIdProduto() {
		return idProduto;
	}

	public void setIdProduto(Long idProduto) {
		this.idProduto = idProduto;
	}

	public long getIdProdutoConcorrente() {
		return idProdutoConcorrente;
	}

	public void setIdProdutoConcorrente(long idProdutoConcorrente) {
		this.idProdutoConcorrente = idProdutoConcorrente;
	}

	public String getNomeProduto() {
		return nomeProduto;
	}

	public void setNomeProduto(String nomeProduto) {
		this.nomeProduto = nomeProduto;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getUnidade() {
		return unidade;
	}

	public void setUnidade(String unidade) {
		this.unidade = unidade;
	}

	public byte[] getImagemProduto() {
		return imagemProduto;
	}

	public void setImagemProduto(byte[] imagemProduto) {
		this.imagemProduto = imagemProduto;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public BigDecimal getEstoque() {
		return estoque;
	}

	public void setEstoque(BigDecimal estoque) {
		this.estoque = estoque;
	}

	public String getObservacoes() {
		return observacoes;
	}

	public void setObservacoes(String observacoes) {
		this.observacoes = observacoes;
	}

	public List<PesquisaPrecoProdutoTO> getProdutosConcorrentes() {
		return produtosConcorrentes;
	}

	public void setProdutosConcorrentes(List<PesquisaPrecoProdutoTO> produtosConcorrentes) {
		this.produtosConcorrentes = produtosConcorrentes;
	}

}
