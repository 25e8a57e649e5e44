/*
 * Extends LogicException with three constructors that forward to the superclass. The array-only
 * form pairs the caller's values with a fixed message key, and the others take the message from
 * the caller.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception;

import com.dorrotec.model.api.exception.LogicException;

/**
 * Todas as quantidades adicionadas do produto deve ser um multiplo de: <x> 
 *
 */
public class QuantidadeMultiplaException extends LogicException {
	
	private static final long serialVersionUID = 1L;
	
	public QuantidadeMultiplaException(String message) { 
		super(message); 
	}
	
	/**
	 * Callers pass only the values the fixed message needs, such as the required multiple, since
	 * the message key is supplied here.
	 */
	public QuantidadeMultiplaException(Object[] parametro) { 
		super("standard.pedido.msg.pedido.pedidoproduto.quantidade.multipla", parametro); 
	}
	
	public QuantidadeMultiplaException(String message, Object[] parametro) { 
		super(message, parametro); 
	}
	
}
