/*
 * Extends WSException rather than LogicException and offers a single constructor that forwards a
 * caller's message unchanged.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception;

import com.dorrotec.util.api.exception.WSException;

public class ProdutoDublicadoException extends WSException {

	private static final long serialVersionUID = 1L;
	
	public ProdutoDublicadoException(String message) {
		super(message);
	}
	
}
