/*
 * Extends LogicException with two constructors that pass a message, alone or with a parameter
 * array, straight to the superclass; it defines no fixed message.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception;

import com.dorrotec.model.api.exception.LogicException;

public class PedidoProdutoMixQtdeMinException extends LogicException {
	
	private static final long serialVersionUID = 1L;
	
	public PedidoProdutoMixQtdeMinException(String message, Object[] parametros) { 
		super(message, parametros); 
	}
	
	public PedidoProdutoMixQtdeMinException(String message){ 
		super(message); 
	}
	
}
