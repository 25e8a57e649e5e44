/*
 * Order search criteria with integer codes: NOME_CLIENTE is 1, NUMUMERO_PEDIDO is 2.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EConsultaPedidoBuscaPor {
	
	NOME_CLIENTE(1),
	NUMUMERO_PEDIDO(2);
	
	private int valor;

	private EConsultaPedidoBuscaPor(int valor) {
		this.valor = valor;
	}
	
	public int getValor() {
		return valor;
	}
	
	
}
