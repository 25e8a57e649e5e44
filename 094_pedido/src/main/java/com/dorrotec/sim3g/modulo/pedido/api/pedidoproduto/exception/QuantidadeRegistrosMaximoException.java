/*
 * Extends LogicException with two constructors that forward a message, alone or with a parameter
 * array, unchanged; it sets no message of its own.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception;

import com.dorrotec.model.api.exception.LogicException;

public class QuantidadeRegistrosMaximoException extends LogicException {
	
	private static final long serialVersionUID = 1L;
	
	public QuantidadeRegistrosMaximoException(String message, Object[] parametros) { 
		super(message, parametros); 
	}
	
	public QuantidadeRegistrosMaximoException(String message){ 
		super(message); 
	}
	
}
