/*
 * Enumerates the tabs of the sales-suggestion screen, each with a fixed numeric code. It also
 * offers a lookup by constant name and a membership test.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api;

/**
 * Representa a aba da tela de sugestão de venda
 * 
 */
public enum ECdaSugestaoVenda {
	
	ABA_TODOS(1),
	ABA_SUGESTAO_HISTORICO(2),
	ABA_SUGESTAO_VENDA(3),
	ABA_LANCAMENTO(4),
	ABA_OFERTA(5);
	
	private int codigoAba;
	
	private ECdaSugestaoVenda(int codigoAba){
		this.codigoAba = codigoAba;
	}
	
	public int getCodigoAba(){
		return this.codigoAba;
	}
	
	/**
	 * Ignores null entries and returns false for an empty argument list. Passing a null array
	 * itself throws NullPointerException in the loop.
	 */
	public boolean in(ECdaSugestaoVenda... conjunto) {
		for (ECdaSugestaoVenda item : conjunto) {
			if (item != null && item.equals(this)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Matches the constant name ignoring case, not the numeric code, so "aba_oferta" gives
	 * ABA_OFERTA while "5" gives null. A null or unknown code also gives null.
	 */
	public static ECdaSugestaoVenda get(String codigo){
		for(ECdaSugestaoVenda sugestao : ECdaSugestaoVenda.values()){
			if(sugestao.name().equalsIgnoreCase(codigo)){
				return sugestao;
			}
		}
		return null;
	}


}
