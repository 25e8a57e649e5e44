/*
 * Extends LogicException, so callers can throw it with no arguments and use the fixed message
 * string, or pass their own message and optional parameters.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception;

import com.dorrotec.model.api.exception.LogicException;

public class ProdutoSemPrecoException extends LogicException {
	
	private static final long serialVersionUID = 1L;

	public ProdutoSemPrecoException() {
		super("standard.pedido.msg.nao.foi.encontrato.preco.para.produto");
	}
	
	public ProdutoSemPrecoException(String message) {
		super(message);
	}
	
	public ProdutoSemPrecoException(String message, Object[] parametros) { 
		super(message, parametros); 
	}
	
}
