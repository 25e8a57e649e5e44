/*
 * Serializable order-item value holding product, packaging, quantity, price, discount and a map of
 * grade entries keyed by Long, created only through the nested Builder. Values are copied from the
 * builder once, at construction. After that the five scalar fields are final, while
 * produtoGradeMap is a public, reassignable field that holds the very map instance handed to the
 * builder.
 */
package com.dorrotec.util.api.to;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

public class PedidoProdutoItemTO implements Serializable {

	private static final long serialVersionUID = -8691752378992082640L;

	private final Long idProduto;
	private final Long idEmbalagem;
	private final BigDecimal quantidade;
	private final BigDecimal precoVenda;
	private final BigDecimal valorDesconto;
	/**
	 * Holds the caller's map by reference, so later changes to that map show through the getter
	 * and in toString.
	 */
	public Map<Long, PedidoProdutoItemGradeTO> produtoGradeMap;

	public Long getIdProduto() {
		return idProduto;
	}
	public Long getIdEmbalagem() {
		return idEmbalagem;
	}
	public BigDecimal getQuantidade() {
		return quantidade;
	}
	public BigDecimal getPrecoVenda() {
		return precoVenda;
	}
	public BigDecimal getValorDesconto() {
		return valorDesconto;
	}
	public Map<Long, PedidoProdutoItemGradeTO> getProdutoGradeMap() {
		return produtoGradeMap;
	}

	private PedidoProdutoItemTO(Builder builder) {
		this.idProduto = builder.idProduto;
		this.idEmbalagem = builder.idEmbalagem;
		this.quantidade = builder.quantidade;
		this.precoVenda = builder.precoVenda;
		this.valorDesconto = builder.valorDesconto;
		this.produtoGradeMap = builder.produtoGradeMap;
	}

	@Override
	public String toString() {
		return "PedidoProdutoItemTO [idProduto=" + idProduto + ", idEmbalagem=" + idEmbalagem + ", quantidade="
				+ quantidade + ", precoVenda=" + precoVenda + ", valorDesconto=" + valorDesconto + ", produtoGradeMap="
				+ produtoGradeMap + "]";
	}

	public static class Builder {
		private Long idProduto;
		private Long idEmbalagem;
		private BigDecimal quantidade;
		private BigDecimal precoVenda;
		private BigDecimal valorDesconto;
		private Map<Long, PedidoProdutoItemGradeTO> produtoGradeMap;

		public Builder() {
			// NADA
		}
		/**
		 * Takes a primitive and boxes it here, so idProduto is null only when this setter is never
		 * called.
		 */
		public Builder idProduto(long idProduto) {
			this.idProduto = Long.valueOf(idProduto);
			return this;
		}
		public Builder idEmbalagem(Long idEmbalagem) {
			this.idEmbalagem = idEmbalagem;
			return this;
		}
		public Builder quantidade(BigDecimal quantidade) {
			this.quantidade = quantidade;
			return this;
		}
		public Builder precoVenda(BigDecimal precoVenda) {
			this.precoVenda = precoVenda;
			return this;
		}
		public Builder valorDesconto(BigDecimal valorDesconto) {
			this.valorDesconto = valorDesconto;
			return this;
		}
		/**
		 * No copy is made; passing null, or never calling this, leaves getProdutoGradeMap
		 * returning null.
		 */
		public Builder produtoGradeMap(Map<Long, PedidoProdutoItemGradeTO> produtoGradeMap) {
			this.produtoGradeMap = produtoGradeMap;
			return this;
		}
		/**
		 * Each build reads the builder's current values, so items built from one builder share the
		 * same grade map instance.
		 */
		public PedidoProdutoItemTO build() {
			return new PedidoProdutoItemTO(this);
		}
	}

}
