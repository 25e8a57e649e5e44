/*
 * Two search-by options, each with a fixed integer code: NOME 1, NUM_NOTA_FISCAL 2.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum ENotaFiscalBuscaPor {
	NOME (1),
	NUM_NOTA_FISCAL (2);
	
	private int valor;
	
	ENotaFiscalBuscaPor(int valor) {
    this.valor = valor;
  }
	
	public int getValor() {
    return valor;
  }
}
