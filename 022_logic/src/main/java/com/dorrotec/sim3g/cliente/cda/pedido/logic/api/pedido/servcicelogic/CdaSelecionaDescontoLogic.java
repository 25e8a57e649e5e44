/*
 * Picks the discount whose quantity range covers a given quantity, reading the candidates for a
 * key from the aggregate's CdaCacheBuscas. A lone candidate is kept unless it has a real range
 * that the quantity falls outside. Several candidates are sorted by minimum quantity, and the
 * first one whose range matches wins. isExisteDesconto simply reports whether that selection found
 * anything.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.servcicelogic;

import com.google.gson.GsonBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaDescontoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.cache.CdaCacheBuscas;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CdaSelecionaDescontoLogic {
	private final transient ICdaAggregate aggregate;

	public CdaSelecionaDescontoLogic(final ICdaAggregate aggregate) {
		super();
		this.aggregate = aggregate;
	}
	
	/**
	 * Retorna o desconto da chave cuja faixa de quantidade contem a quantidade informada.
	 * @param chave
	 * @param quantidadeNova
	 * @return
	 */
	public CdaDescontoVO getDescontoVO(final String chave, final BigDecimal quantidadeNova) {
		CdaDescontoVO retorno = null;
		final CdaCacheBuscas cacheBuscas = aggregate.getCacheBuscas();
		final List<CdaDescontoVO> list = cacheBuscas.getDescontoVO(chave);
		if(ModelUtil.listIsEmpty(list)) {
			retorno = null;
		} else if(ModelUtil.listNotEmpty(list, 1, true)) {
			retorno = list.get(0);
			final BigDecimal faixaQuantidadeMinimo = retorno.getFaixaQuantidadeMinima();
			final BigDecimal faixaQuantidadeMaximo = retorno.getFaixaQuantidadeMaxima();
			if(faixaQuantidadeMinimo != null && faixaQuantidadeMaximo != null) {
				// Both bounds non-null and zero means no range applies, so the discount holds for
				// any quantity.
				if(DecimalUtils.igualNullOuZero(faixaQuantidadeMinimo) && 
						DecimalUtils.igualNullOuZero(faixaQuantidadeMaximo)) {
					// faixa zerada: mantem o desconto
				} else if(!DecimalUtils.isBetweenOrEqual(
						quantidadeNova, 
						faixaQuantidadeMinimo, 
						faixaQuantidadeMaximo)) {
					retorno = null;
				}
			}
		} else {
			// The list returned by the cache is sorted in place: entries without a minimum go
			// first and the rest ascend by minimum, so minima 5, null and 1 end up ordered null,
			// 1, 5.
			Collections.sort(
					list, 
					new Comparator<CdaDescontoVO>() {
						/* @see java.util.Comparator#compare(java.lang.Object, java.lang.Object) */
						@Override
						public int compare(final CdaDescontoVO o1, final CdaDescontoVO o2) {
							final BigDecimal faixaQuantidadeMinimo1 = o1.getFaixaQuantidadeMinima();
							final BigDecimal faixaQuantidadeMinimo2 = o2.getFaixaQuantidadeMinima();
							return faixaQuantidadeMinimo1 == null || faixaQuantidadeMinimo2 == null ? Boolean.compare(faixaQuantidadeMinimo2 == null, faixaQuantidadeMinimo1 == null) : faixaQuantidadeMinimo1.compareTo(faixaQuantidadeMinimo2);
						}
					});
			
			for(final CdaDescontoVO precoVO : list) {
				final BigDecimal faixaQuantidadeMinimo = precoVO.getFaixaQuantidadeMinima();
				final BigDecimal faixaQuantidadeMaximo = precoVO.getFaixaQuantidadeMaxima();
				// Entries missing either bound are never chosen here, unlike the single-entry
				// case, so the null-minimum entries sorted first are passed over.
				if(faixaQuantidadeMinimo == null || faixaQuantidadeMaximo == null) {
					continue;
				}
				if(DecimalUtils.isBetweenOrEqual(
						quantidadeNova, 
						faixaQuantidadeMinimo, 
						faixaQuantidadeMaximo)) {
					// Because of the ascending sort, the entry with the lowest minimum wins when
					// several ranges contain the quantity.
					retorno = precoVO;
					break;
				}
			}
		}
		
		return retorno;
	}
	
	public boolean isExisteDesconto(final String chave, final BigDecimal quantidade) {
		// Runs the full selection, including the sort in the multi-entry case, only to test
		// whether a discount was found.
		return getDescontoVO(chave, quantidade) != null;
	}
	
	/* @see java.lang.Object#toString() */
	@Override
	public String toString() {
		return System.getProperty("sim3g.debug") == null ? 
				super.toString() : 
				new GsonBuilder().
				enableComplexMapKeySerialization().
				setPrettyPrinting().
				serializeNulls().
				serializeSpecialFloatingPointValues().
				create().
				toJson(this);
	}
}
