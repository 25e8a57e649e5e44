/*
 * Extends LogicException with two constructors that forward a message, alone or with a parameter
 * array. There is no default message, so callers must always supply one.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception;

import com.dorrotec.model.api.exception.LogicException;

public class ProdutoSemTabelaPrecoException extends LogicException {
	
	private static final long serialVersionUID = 1L;

	public ProdutoSemTabelaPrecoException(String message) {
		super(message);
	}
	
	public ProdutoSemTabelaPrecoException(String message, Object[] parametro) { 
		super(message,parametro); 
	}
	
}
