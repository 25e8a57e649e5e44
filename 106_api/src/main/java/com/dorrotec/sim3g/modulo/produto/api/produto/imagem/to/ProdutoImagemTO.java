/*
 * Holds one product image: its description, its display position and its raw bytes, in
 * serializable form. Only descricao and imagem can change after construction.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.imagem.to;

import java.io.Serializable;

/**
 * Image of a product. The natural order is by ordem, lowest first.
 */
public class ProdutoImagemTO implements Serializable, Comparable<ProdutoImagemTO> {

	private static final long serialVersionUID = 1L;

	private long idProdutoImagem;
	private String descricao;
	private long ordem;
	/**
	 * The array is stored and returned as given, with no copy, so a change made through the
	 * caller's reference or through getImagem shows in this object.
	 */
	private byte[] imagem;
	private long idProduto;

	public ProdutoImagemTO(long idProdutoImagem, String descricao, long ordem, byte[] imagem, long idProduto) {
		this.idProdutoImagem = idProdutoImagem;
		this.descricao = descricao;
		this.ordem = ordem;
		this.imagem = imagem;
		this.idProduto = idProduto;
	}

	public long getIdProdutoImagem() {
		return idProdutoImagem;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public long getOrdem() {
		return ordem;
	}

	public byte[] getImagem() {
		return imagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public long getIdProduto() {
		return idProduto;
	}

	@Override
	public int compareTo(ProdutoImagemTO outro) {
		// Long.compare avoids the overflow that subtracting two longs could cause; equal ordem
		// values compare as 0.
		return Long.compare(this.ordem, outro.ordem);
	}
}
