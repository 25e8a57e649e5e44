/*
 * Extends LogicException and forwards either a message or a message plus parameter array to it
 * unchanged, defining no message of its own.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception;

import com.dorrotec.model.api.exception.LogicException;

public class QuantidadeCotaException extends LogicException {
	
	private static final long serialVersionUID = 1L;
	
	public QuantidadeCotaException(String message) {
		super(message);
	}
	
	public QuantidadeCotaException(String message, Object[] parametros) { 
		super(message, parametros); 
	}
	
}
