/*
 * Extends WSException with three constructors. The no-argument one supplies a fixed message key,
 * while the other two forward a caller's message, with or without parameters.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception;

import com.dorrotec.util.api.exception.WSException;

public class ProdutoDuplicadoException extends WSException {

	private static final long serialVersionUID = 1L;
	
	public ProdutoDuplicadoException(){
		super("standard.pedido.msg.produto.duplicado");
	}
	
	public ProdutoDuplicadoException(String message) {
		super(message);
	}
	
	public ProdutoDuplicadoException(String message, Object[] parametros) {
		super(message, parametros);
	}
}
