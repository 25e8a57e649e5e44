/*
 * Extends LogicException with two single-line constructors that forward a message, with or without
 * parameters, unchanged; no default message is defined.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception;

import com.dorrotec.model.api.exception.LogicException;

public class QuantidadeEstoqueException extends LogicException {
	
	private static final long serialVersionUID = 1L;
	
	public QuantidadeEstoqueException(String message) { super(message); }
	
	public QuantidadeEstoqueException(String message, Object[] parametros) { super(message, parametros); }
	
}
