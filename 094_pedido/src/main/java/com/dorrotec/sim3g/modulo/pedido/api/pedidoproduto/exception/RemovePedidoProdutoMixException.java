/*
 * Extends LogicException and forwards a caller's message, with or without a parameter array, to it
 * unchanged; no default message exists.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception;

import com.dorrotec.model.api.exception.LogicException;

public class RemovePedidoProdutoMixException extends LogicException {
	
	private static final long serialVersionUID = 1L;

	public RemovePedidoProdutoMixException(String message, Object[] parametros) { 
		super(message, parametros); 
	}
	
	public RemovePedidoProdutoMixException(String message){ 
		super(message); 
	}
	
}
