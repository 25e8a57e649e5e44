/*
 * Serializable value for a catalog item with product, packaging, quantity, sale price, discount,
 * and a map of grade entries keyed by Long. Instances come only from the nested Builder, whose
 * build copies every field and then clears the builder to null. Five fields are final, while
 * produtoGradeMap is public and reassignable, and it holds the same map object that was passed to
 * the builder.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.to;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

public class CatalogoItemTO implements Serializable {
	
	private static final long serialVersionUID = 6451932816873954948L;
	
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

	public Map<Long, CatalogoItemGradeTO> getProdutoGradeMap() {
		return produtoGradeMap;
	}

	private final Long idProduto;
	private final Long idEmbalagem;
	private final BigDecimal	quantidade;
	private final BigDecimal	precoVenda;
	private final BigDecimal	valorDesconto;
	/**
	 * Callers can replace this map after construction, and since the builder's reference is stored
	 * as is, changes made to that map through any holder show here.
	 */
	public Map<Long,CatalogoItemGradeTO> produtoGradeMap;
	
	private CatalogoItemTO(Builder builder) {
		this.idProduto =builder.idProduto;
		this.idEmbalagem = builder.idEmbalagem;
		this.quantidade = builder.quantidade;
		this.precoVenda = builder.precoVenda; 
		this.valorDesconto = builder.valorDesconto;
		this.produtoGradeMap = builder.produtoGradeMap;
	}

	@Override
	public String toString() {
		return "CatalogoItemTO [idProduto=" + idProduto + ", idEmbalagem=" + idEmbalagem + ", quantidade="
				+ quantidade + ", precoVenda=" + precoVenda + ", valorDesconto=" + valorDesconto
				+ ", produtoGradeMap=" + produtoGradeMap + "]";
	}
	
	public static class Builder {

		private Long idProduto ;
		
		private Long idEmbalagem;
		
		private Map<Long, CatalogoItemGradeTO> produtoGradeMap;

		private BigDecimal quantidade;

		private BigDecimal precoVenda; 

		private BigDecimal valorDesconto;

		/**
		 * Takes a primitive long that is autoboxed into the Long field, so once this is called
		 * idProduto cannot be null; if it is never called, the field stays null.
		 */
		public Builder idProduto(long idProduto){
			this.idProduto = idProduto;
			return this;
		}

		public Builder idEmbalagem(Long idEmbalagem) {
			this.idEmbalagem = idEmbalagem;
			return this;
		}

		public Builder quantidade(BigDecimal quantidade){
			this.quantidade = quantidade;
			return this;
		}

		public Builder precoVenda(BigDecimal precoVenda){
			this.precoVenda = precoVenda;
			return this;
		}
		
		public Builder valorDesconto(BigDecimal valorDesconto) {
			this.valorDesconto = valorDesconto;
			return this;
		}
		
		public Builder produtoGradeMap(Map<Long, CatalogoItemGradeTO> produtoGradeMap) {
			this.produtoGradeMap = produtoGradeMap;
			return this;
		}
		
		/**
		 * The instance keeps its copied values while clear empties the builder, so each build
		 * starts from nulls unless the setters are called again.
		 */
		public CatalogoItemTO build() {
			CatalogoItemTO to = new CatalogoItemTO(this);
			clear();
			return to;
		}
		
		private void clear() {
			this.idProduto = null;
			this.idEmbalagem = null;
			this.quantidade = null;
			this.precoVenda = null;
			this.valorDesconto = null;
			this.produtoGradeMap = null;
		}
	}

}
