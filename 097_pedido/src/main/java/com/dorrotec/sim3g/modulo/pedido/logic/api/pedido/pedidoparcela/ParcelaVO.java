/*
 * Pairs an installment's position with its values, and reads interest, amount and due date
 * straight from the held ValoresPedidoParcelaVO; getData returns the due date.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela;

import java.math.BigDecimal;
import java.util.Date;

public class ParcelaVO {
	private int indice;
	private ValoresPedidoParcelaVO valores;
	
	public ParcelaVO(int indice, ValoresPedidoParcelaVO valores) {
		this.indice = indice;
		this.valores=valores;
	}
	
	public BigDecimal getValorJuros() {
		return valores.getValorJuros();
	}
	
	public BigDecimal getValor() {
		return valores.getValor();
	}
	
	public Date getData() { 
		return valores.getDataVencimento();
	}
	
	public int getIndice() {
		return indice;
	}
}
