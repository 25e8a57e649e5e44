/*
 * Extends LogicException with a message-only constructor and a message-with-parameters
 * constructor, both forwarding unchanged; it has no no-argument form with a built-in message.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception;

import com.dorrotec.model.api.exception.LogicException;

public class PrecoProdutoInvalidoException extends LogicException {
	
	private static final long serialVersionUID = 1L;
	
	public PrecoProdutoInvalidoException(String message, Object[] parametros) { 
		super(message, parametros); 
	}
	
	public PrecoProdutoInvalidoException(String message){ 
		super(message); 
	}

}
