/*
 * Extends LogicException with message, message-with-parameters and no-argument constructors. The
 * last calls super() without any message, so it carries whatever LogicException's own no-argument
 * constructor sets.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception;

import com.dorrotec.model.api.exception.LogicException;

public class QuantidadeItensExcedidaException extends LogicException {
	
	private static final long serialVersionUID = 1L;
	
	public QuantidadeItensExcedidaException(String message, Object[] parametros) { 
		super(message, parametros); 
	}
	
	public QuantidadeItensExcedidaException(String message){ 
		super(message); 
	}
	
	public QuantidadeItensExcedidaException(){
		super();
	}
	
}
