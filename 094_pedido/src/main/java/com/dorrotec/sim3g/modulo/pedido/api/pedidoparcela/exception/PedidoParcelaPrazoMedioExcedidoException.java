/*
 * Signals that an order installment exceeds an average-term limit. All three constructors delegate
 * to LogicException, and only the BigDecimal one supplies a fixed message key of its own.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.exception;

import com.dorrotec.model.api.exception.LogicException;

import java.math.BigDecimal;

public class PedidoParcelaPrazoMedioExcedidoException extends LogicException {

	private static final long serialVersionUID = 1L;

	/**
	 * prazoMedio becomes the only element of the parameter array, so the message receives the raw
	 * BigDecimal at position 0.
	 */
	public PedidoParcelaPrazoMedioExcedidoException(BigDecimal prazoMedio) {
		super("standard.pedido.msg.parcela.prazo.medio.excedido", new Object[] { prazoMedio });
	}
	
	public PedidoParcelaPrazoMedioExcedidoException(String message,	Object[] parametros) {
		super(message, parametros);
	}
	
	public PedidoParcelaPrazoMedioExcedidoException(String message){ 
		super(message);
	}
	
}
