/*
 * Reports duplicated product-validity entries as a WSException, carrying either the caller's
 * message or a fixed default message key.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor;

import com.dorrotec.util.api.exception.WSException;

public class ProdutoValidadeDuplicadoException extends WSException {
	
	private static final long serialVersionUID = 1L;

	public ProdutoValidadeDuplicadoException(String message) {
		super(message);
	}
	
	public ProdutoValidadeDuplicadoException() {
		super("atendimento.estoque.exception.duplicados");
	}

}
