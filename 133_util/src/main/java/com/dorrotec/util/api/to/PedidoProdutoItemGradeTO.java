/*
 * Immutable serializable value carrying a grade id and a quantity, created only through the nested
 * Builder because the constructor is private. The builder stores each value as given, so a field
 * stays null when its setter is never called.
 */
package com.dorrotec.util.api.to;

import java.io.Serializable;
import java.math.BigDecimal;

public class PedidoProdutoItemGradeTO implements Serializable {

	private static final long serialVersionUID = -2961002986577274762L;

	private final Long idProdutoGrade;
	private final BigDecimal quantidade;

	public Long getIdProdutoGrade() {
		return idProdutoGrade;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	private PedidoProdutoItemGradeTO(Builder builder) {
		this.idProdutoGrade = builder.idProdutoGrade;
		this.quantidade = builder.quantidade;
	}

	@Override
	public String toString() {
		return "PedidoProdutoItemGradeTO [idProdutoGrade=" + idProdutoGrade + ", quantidade=" + quantidade + "]";
	}

	public static class Builder {
		private Long idProdutoGrade;
		private BigDecimal quantidade;

		public Builder() {
			// NADA
		}

		public Builder idProdutoGrade(Long idProdutoGrade) {
			this.idProdutoGrade = idProdutoGrade;
			return this;
		}

		public Builder quantidade(BigDecimal quantidade) {
			this.quantidade = quantidade;
			return this;
		}

		/**
		 * Each call makes a new instance from the builder's current values, so one builder can
		 * produce several objects.
		 */
		public PedidoProdutoItemGradeTO build() {
			return new PedidoProdutoItemGradeTO(this);
		}
	}

}
