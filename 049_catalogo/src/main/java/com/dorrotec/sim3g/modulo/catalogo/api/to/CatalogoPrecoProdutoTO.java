/*
 * Holds one product's prices from a price-table row plus any offer settings, and scales them on
 * read by a packaging price factor. createFrom gathers the values, the Builder replaces null
 * amounts with zero, and the private constructor copies the builder's fields. The getters for
 * original, offer, minimum and maximum price multiply by fatorPreco unless it is null or zero.
 * alterarEmbalagemFatorPreco is the only mutator, and it changes that factor after construction.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.to;

import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Map;

/**
 * <B>PROJETO</B>: 	SIM3G<BR>
 * <B>PACOTE</B>: 	com.dorrotec.sim3g.modulo.catalogo.api.to<BR>
 */
public class CatalogoPrecoProdutoTO {

	private final Long idProduto;
	private final BigDecimal precoOriginal;
	private final BigDecimal precoOferta;
	private final BigDecimal percentualDescontoOferta;
	private final BigDecimal precoMinimo;
	private final BigDecimal precoMaximo;
	/**
	 * Unlike the other fields this is not final, because alterarEmbalagemFatorPreco reassigns it,
	 * and a null or zero value leaves the four prices unscaled.
	 */
	private BigDecimal fatorPreco;
	private final boolean isPrecoFixo;
	private final boolean isOferta;
	
	public Long getIdProduto() {
		return idProduto;
	}

	/**
	 * With precoOriginal 10 and fatorPreco 12 this returns the product 120 as computed by
	 * DecimalUtils.multiplicar, but with a factor of 0, which the builder stores for a null
	 * factor, it returns 10.
	 */
	public BigDecimal getPrecoOriginal() {
		return fatorPreco != null && fatorPreco.compareTo(DecimalUtils.zero()) != 0 ?
				DecimalUtils.multiplicar(precoOriginal, fatorPreco) : 
				precoOriginal;
	}

	public BigDecimal getPrecoOferta() {
		return fatorPreco != null && fatorPreco.compareTo(DecimalUtils.zero()) != 0 ?
				DecimalUtils.multiplicar(precoOferta, fatorPreco) : 
				precoOferta;
	}

	/**
	 * Returned without scaling by fatorPreco, unlike the four price getters.
	 */
	public BigDecimal getPercentualDescontoOferta() {
		return percentualDescontoOferta;
	}

	public BigDecimal getPrecoMinimo() {
		return fatorPreco != null && fatorPreco.compareTo(DecimalUtils.zero()) != 0 ?
				DecimalUtils.multiplicar(precoMinimo, fatorPreco) : 
				precoMinimo;
	}

	public BigDecimal getPrecoMaximo() {
		return fatorPreco != null && fatorPreco.compareTo(DecimalUtils.zero()) != 0 ?
				DecimalUtils.multiplicar(precoMaximo, fatorPreco) : 
				precoMaximo;
	}

	public boolean isPrecoFixo() {
		return isPrecoFixo;
	}

	public boolean oferta() {
		return isOferta;
	}
	
	/**
	 * Setting null or zero turns scaling off in every scaled getter, and any other value applies
	 * at the next getter call, since no scaled price is stored.
	 */
	public void alterarEmbalagemFatorPreco(BigDecimal fatorPreco) {
		this.fatorPreco = fatorPreco;
	}

	private CatalogoPrecoProdutoTO(Builder builder) {
		this.idProduto = builder.idProduto;
		this.precoOriginal = builder.precoOriginal;
		this.precoOferta = builder.precoOferta;
		this.percentualDescontoOferta = builder.percentualDescontoOferta;
		this.precoMinimo = builder.precoMinimo;
		this.precoMaximo = builder.precoMaximo;
		this.fatorPreco = builder.fatorPreco;
		this.isPrecoFixo = builder.isPrecoFixo;
		this.isOferta = builder.isOferta;
	}
	
	/**
	 * Returns null when tabelaPrecoProduto is null. A product is on offer only when ofertaMap is
	 * non-null and contains its id, and only then do the offer price and the percentage, divided
	 * by DecimalUtils.cem(), come from that entry; otherwise both stay zero.
	 */
	public static CatalogoPrecoProdutoTO createFrom(
			Long 										idProduto, 
			TabelaPrecoProduto 							tabelaPrecoProduto, 
			Map<Long, ProdutoConfigVenda> 				ofertaMap, 
			BigDecimal 									fatorPreco) {
		if(tabelaPrecoProduto != null) {
			boolean isOferta = ofertaMap != null && ofertaMap.containsKey(idProduto);
			BigDecimal percentualDescontoOferta = DecimalUtils.zero(); 
			BigDecimal precoOferta = DecimalUtils.zero();
			
			if(isOferta) {
				ProdutoConfigVenda produtoConfigVenda = ofertaMap.get(idProduto);
				percentualDescontoOferta = DecimalUtils.dividir(produtoConfigVenda.getPercentualDescontoOferta(), DecimalUtils.cem());
				precoOferta = produtoConfigVenda.getPrecoOferta();
			}
			
			BigDecimal precoOriginal = tabelaPrecoProduto.getPreco();
			BigDecimal precoMinimo = tabelaPrecoProduto.getPrecoMinimo(); 
			BigDecimal precoMaximo = tabelaPrecoProduto.getPrecoMaximo();
			// Only an idnPrecoFixo of exactly 1 marks the price as fixed, and any other value
			// means not fixed.
			boolean precoFixo = tabelaPrecoProduto.getIdnPrecoFixo() == 1;
			
			// Every amount setter is called here and maps null to zero, so an instance from
			// createFrom never holds a null amount, although idProduto may still be null.
			Builder builder = new Builder();
			builder
				.idProduto(idProduto)
				.precoMinimo(precoMinimo)
				.precoMaximo(precoMaximo)
				.precoOriginal(precoOriginal)
				.precoOferta(precoOferta)
				.percentualDescontoOferta(percentualDescontoOferta)
				.fatorPreco(fatorPreco)
				.isPrecoFixo(precoFixo)
				.isOferta(isOferta);
			
			return builder.build(); 
		}
		else {
			return null;
		}
	}

	/**
	 * Each amount setter turns null into BigDecimal.ZERO, but a setter that is never called leaves
	 * its field null, and both booleans default to false.
	 */
	public static class Builder {
		
		private Long idProduto;
		private BigDecimal precoOriginal;
		private BigDecimal precoOferta;
		private BigDecimal percentualDescontoOferta;
		private BigDecimal precoMinimo;
		private BigDecimal precoMaximo;
		private BigDecimal fatorPreco;
		private boolean isPrecoFixo;
		private boolean isOferta;
		
		public Builder idProduto(Long idProduto) {
			this.idProduto = idProduto;
			return this;
		}
		
		public Builder precoOriginal(BigDecimal precoOriginal) {
			this.precoOriginal = precoOriginal;
			if(this.precoOriginal == null) {
				this.precoOriginal = BigDecimal.ZERO;
			}
			
			return this;
		}
		
		public Builder precoOferta(BigDecimal precoOferta) {
			this.precoOferta = precoOferta;
			if(this.precoOferta == null) {
				this.precoOferta = BigDecimal.ZERO;
			}
			
			return this;
		}
		
		public Builder percentualDescontoOferta(BigDecimal percentualDescontoOferta) {
			this.percentualDescontoOferta = percentualDescontoOferta;
			if(this.percentualDescontoOferta == null) {
				this.percentualDescontoOferta = BigDecimal.ZERO;
			}
			
			return this;
		}
		
		public Builder precoMinimo(BigDecimal precoMinimo) {
			this.precoMinimo = precoMinimo;
			if(this.precoMinimo == null) {
				this.precoMinimo = BigDecimal.ZERO;
			}
			
			return this;
		}
		
		public Builder precoMaximo(BigDecimal precoMaximo) {
			this.precoMaximo = precoMaximo;
			if(this.precoMaximo == null) {
				this.precoMaximo = BigDecimal.ZERO;
			}
			
			return this;
		}
		
		/**
		 * A null factor becomes zero, which the getters treat the same as null, meaning no
		 * scaling.
		 */
		public Builder fatorPreco(BigDecimal fatorPreco) {
			this.fatorPreco = fatorPreco;
			if(this.fatorPreco == null) {
				this.fatorPreco = BigDecimal.ZERO;
			}
			
			return this;
		}
		
		public Builder isPrecoFixo(boolean isPrecoFixo) {
			this.isPrecoFixo = isPrecoFixo;
			
			return this;
		}
		
		public Builder isOferta(boolean isOferta) {
			this.isOferta = isOferta;
			
			return this;
		}
		
		/**
		 * After the instance copies the builder, clear resets every field to null or false, so a
		 * reused builder starts empty.
		 */
		public CatalogoPrecoProdutoTO build() {
			CatalogoPrecoProdutoTO to = new CatalogoPrecoProdutoTO(this);
			clear();
			
			return to;
		}
		
		private void clear() {
			idProduto = null;
			precoOriginal = null;
			precoOferta = null;
			percentualDescontoOferta = null;
			precoMinimo = null;
			precoMaximo = null;
			fatorPreco = null;
			isPrecoFixo = false;
			isOferta = false;
		}
	}

	/**
	 * Prints the stored prices and factor as they are, not the scaled values the getters return.
	 */
	@Override
	public String toString() {
		return "CatalogoPrecoProdutoTO [idProduto=" + idProduto + ", precoOriginal=" + precoOriginal
				+ ", precoOferta=" + precoOferta + ", percentualDescontoOferta=" + percentualDescontoOferta
				+ ", precoMinimo=" + precoMinimo + ", precoMaximo=" + precoMaximo + ", fatorPreco=" + fatorPreco
				+ ", isPrecoFixo=" + isPrecoFixo + ", isOferta=" + isOferta + "]";
	}
}
