/*
 * Holds four fixed boolean flags and reports through isSugestao whether any one of them is true.
 * toString follows the same sim3g.debug switch as the other TOs here.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.to;

import com.google.gson.GsonBuilder;

public class CdaSugestaoTO {
	
	
	private boolean isLancamento;
	private boolean isOferta;
	private boolean isSugestaoHistorico;
	private boolean isSugestaoVenda;
	
	/**
	 * The argument order differs from the field order: historico, venda, lancamento, oferta.
	 * Swapping two booleans still compiles, so callers must match this order.
	 */
	public CdaSugestaoTO(boolean isSugestaoHistorico, boolean isSugestaoVenda, boolean isLancamento, boolean isOferta) {
		this.isLancamento = isLancamento;
		this.isOferta = isOferta;
		this.isSugestaoHistorico = isSugestaoHistorico;
		this.isSugestaoVenda = isSugestaoVenda;
	}

	/**
	 * For example, flags (false, false, true, false) give true; only all four false give false.
	 */
	public boolean isSugestao(){
		return isSugestaoHistorico || isSugestaoVenda || isLancamento || isOferta;
	}
	
	public boolean isSugestaoVenda(){
		return isSugestaoVenda;
	}
	
	public boolean isSugestaoHistorico(){
		return isSugestaoHistorico;
	}
	
	
	public boolean isLancamento() {
		return isLancamento;
	}

	public boolean isOferta() {
		return isOferta;
	}

	public String toString(){
		if(System.getProperty( "sim3g.debug" ) !=  null)
			return  new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create().toJson(this);
		return super.toString();      
	}
	
}
