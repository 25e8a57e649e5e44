/*
 * Holds an installment's due date, amount and interest, set once in the constructor with no
 * setters. toPedidoParcela copies all three onto an existing PedidoParcela, which must not be
 * null.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela;

import com.dorrotec.sim3g.entity.api.model.PedidoParcela;

import java.math.BigDecimal;
import java.util.Date;

public class ValoresPedidoParcelaVO {
	private Date dataVencimento;
	private BigDecimal valor;
    private BigDecimal valorJuros;

    public ValoresPedidoParcelaVO(Date dataVencimento, BigDecimal valor, BigDecimal valorJuros) {
		this.dataVencimento=dataVencimento;
    	this.valor=valor;
    	this.valorJuros=valorJuros;
	}
    
	public BigDecimal getValorJuros() {
		return valorJuros;
	}
	
	public BigDecimal getValor() {
		return valor;
	}
	
	public Date getDataVencimento() {
		return dataVencimento;
	}
	
	/**
	 * Any nulls held here are copied as they are.
	 */
	public void toPedidoParcela(PedidoParcela pp) { 
		pp.setDataVencimento(dataVencimento);
		pp.setValor(valor);	
		pp.setValorJuros(valorJuros);		
	}
}
