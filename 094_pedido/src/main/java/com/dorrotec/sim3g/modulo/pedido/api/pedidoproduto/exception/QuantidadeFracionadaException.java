/*
 * Extends LogicException. The no-argument constructor uses a fixed message string, while the other
 * two forward a caller's message with or without a parameter array.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception;

import com.dorrotec.model.api.exception.LogicException;

public class QuantidadeFracionadaException extends LogicException {
	
	private static final long serialVersionUID = 1L;
	
	public QuantidadeFracionadaException(String message) { super(message); }

	public QuantidadeFracionadaException() { super("standard.pedido.msg.pedido.produto.venda.fracionada"); }
	
	public QuantidadeFracionadaException(String message, Object[] parametros) { super(message, parametros); }
	
}
