/*
 * Picks the price entry that applies to an order quantity from the lists cached per key in the
 * aggregate's CdaCacheBuscas. getPrecoVO sorts the cached CdaPrecoVO entries by the minimum of
 * their quantity range and returns the first range that contains the quantity, falling back to the
 * first entry. getTabelaPrecoProduto makes the same choice over TabelaPrecoProduto entries, in
 * their cached order. isExistePreco builds on getPrecoVO.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.servcicelogic;

import com.google.gson.GsonBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaPrecoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.cache.CdaCacheBuscas;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Classe responsavel pela selecao de tabelas de precos
 * 
 */
public class CdaSelecionaPrecoLogic {
	
	/**
	 * Source of the search cache, read on every lookup, so results follow whatever the cache holds
	 * at call time.
	 */
	private ICdaAggregate aggregate ;
	
	public CdaSelecionaPrecoLogic(ICdaAggregate aggregate) {
		super();
		this.aggregate = aggregate;
	}
	
	public CdaPrecoVO getPrecoVO(String chave, BigDecimal quantidadeNova){
		CdaPrecoVO retorno = null ;
		CdaCacheBuscas cacheBuscas = aggregate.getCacheBuscas();
		List<CdaPrecoVO> list = cacheBuscas.getPrecoVO(chave);

		if(ModelUtil.listIsEmpty(list)){
			retorno =  null ;
			
		}else{
			 if ( ModelUtil.listNotEmpty( list, 1, true) ) {
				 
				 retorno = list.get(0);
			 }
			 
			 if ( retorno == null )  {
				 // Sorting by ascending minimum makes the loop below return the lowest range that
				 // contains the quantity; with ranges 1–10 and 11–50 and quantity 20, the second
				 // entry is returned.
				 Collections.sort( list, new Comparator<CdaPrecoVO>() {
					@Override
					public int compare(CdaPrecoVO o1, CdaPrecoVO o2) {
						BigDecimal faixaEscalonamentoMinimo1 = o1.getFaixaEscalonamentoMinimo();
						BigDecimal faixaEscalonamentoMinimo2 = o2.getFaixaEscalonamentoMinimo();
						if  ( faixaEscalonamentoMinimo1 != null && faixaEscalonamentoMinimo2 != null ) {
							return faixaEscalonamentoMinimo1.compareTo( faixaEscalonamentoMinimo2 );
						} else {
							return -1;
						}
					}
				});

				 for (CdaPrecoVO tpp : list) {
					BigDecimal faixaEscalonamentoMinimo = tpp.getFaixaEscalonamentoMinimo();
					BigDecimal faixaEscalonamentoMaximo = tpp.getFaixaEscalonamentoMaximo();

					if(DecimalUtils.isBetweenOrEqual(quantidadeNova, faixaEscalonamentoMinimo, faixaEscalonamentoMaximo)){
						retorno =  tpp;
						break;
					}
				}
			 }
			
			 // No range matched, for example quantity 100 with the ranges above, so the first
			 // entry is used; after sorting it has the lowest minimum. A non-empty list therefore
			 // yields null only if that entry is null.
			 if ( retorno == null )  {
				 retorno = list.get(0);
			 }
			
		}
		
		return retorno;
	}
	
	
	
	/**
	 * Metodo que verifica se existe preco do produto para a quantidade digitada. 
	 * 
	 * @param chave
	 * @param quantidade
	 * @return
	 */
	public boolean isExistePreco(String chave, BigDecimal quantidade) {
		// Because getPrecoVO falls back to the first cached entry, this is true whenever the
		// cached list for chave has a non-null first entry, whatever the quantity.
		return getPrecoVO(chave,quantidade)!=null;
	}


	/**
	 * Same selection as getPrecoVO over the tiered TabelaPrecoProduto list, but without sorting:
	 * the first matching range in cached order wins, and the first entry is the fallback.
	 */
	public TabelaPrecoProduto getTabelaPrecoProduto(String chave, BigDecimal quantidade){
		TabelaPrecoProduto retorno = null ;
		
		CdaCacheBuscas cacheBuscas = aggregate.getCacheBuscas();
		List<TabelaPrecoProduto> list = cacheBuscas.getTabelaPrecoProdutoEscalonado(chave);
		
		if(!ModelUtil.listIsEmpty(list)){
			if ( ModelUtil.listNotEmpty( list, 1, true) ) {
				 retorno = list.get(0);
			 }
			
			if (retorno == null && ModelUtil.listNotEmpty( list, 0, false) )  {
				for (TabelaPrecoProduto tpp : list) {
					BigDecimal faixaEscalonamentoMinimo = tpp.getFaixaEscalonamentoMinimo();
					BigDecimal faixaEscalonamentoMaximo = tpp.getFaixaEscalonamentoMaximo();

					if(DecimalUtils.isBetweenOrEqual(quantidade, faixaEscalonamentoMinimo, faixaEscalonamentoMaximo)){
						retorno = tpp;
						break;
					}
				}
			}
			
			if ( retorno == null )  {
				retorno = list.get(0);
			}
		}

		return retorno;
	}
	
	
	@Override
	public String toString(){
		// Without the sim3g.debug system property the default identity string is kept; with it,
		// the object and its aggregate field are serialized as pretty-printed JSON that includes
		// nulls.
		if(System.getProperty("sim3g.debug")==null)
			return super.toString();
		return new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create().toJson(this);
	}
	
	
}
