/*
 * Carries a grade id and a quantity as an immutable serializable value that can only be created
 * through the nested Builder, because the constructor is private. Builder.build copies the
 * builder's current fields into a new instance and then nulls them.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.to;

import java.io.Serializable;
import java.math.BigDecimal;

public class CatalogoItemGradeTO implements Serializable {
	
	private static final long serialVersionUID = 5377859600571508232L;
	
	public Long getIdProdutoGrade() {
		return idProdutoGrade;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}
	
	private final Long idProdutoGrade;
	private final BigDecimal	quantidade;

	
	private CatalogoItemGradeTO(Builder builder) {
		this.idProdutoGrade = builder.idProdutoGrade ;
		this.quantidade = builder.quantidade;
	}
	
	@Override
	public String toString() {
		return "CatalogoItemGradeTO [idProdutoGrade=" + idProdutoGrade + ", quantidade=" +  quantidade + "]";
	}
	
	public static class Builder {
		
		private Long idProdutoGrade ;
		
		private BigDecimal quantidade;
		

		public Builder idProdutoGrade(Long idProdutoGrade){
			this.idProdutoGrade = idProdutoGrade;
			return this;
		}
		


		public Builder quantidade(BigDecimal quantidade){
			this.quantidade = quantidade;
			return this;
		}
		
		
		/**
		 * Because clear runs after the copy, a reused builder gives null for any field not set
		 * again; building twice with only quantidade set the second time yields a null
		 * idProdutoGrade.
		 */
		public CatalogoItemGradeTO build() {
			CatalogoItemGradeTO to = new CatalogoItemGradeTO(this);
			clear();
			return to;
		}
		
		private void clear() {
			this.idProdutoGrade = null;
			this.quantidade = null;
		}
	}

}
