/*
 * Extends LogicException. The no-argument constructor supplies a fixed message string, and the
 * other two forward a caller-given message with or without a parameter array.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception;

import com.dorrotec.model.api.exception.LogicException;

public class ProdutoSemEmbalagemException extends LogicException {
	
	private static final long serialVersionUID = 1L;

	public ProdutoSemEmbalagemException() {
		super("standard.pedido.msg.pedido.produto.sem.embalagem");
	}
	
	public ProdutoSemEmbalagemException(String message) {
		super(message);
	}
	
	public ProdutoSemEmbalagemException(String message, Object[] parametros) { 
		super(message, parametros); 
	}
	
}
