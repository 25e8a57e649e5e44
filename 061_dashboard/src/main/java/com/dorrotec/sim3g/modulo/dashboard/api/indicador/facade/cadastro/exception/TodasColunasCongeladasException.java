/*
 * A WSException subtype with no behavior of its own; its three constructors pass nothing, a
 * message code, or a code with parameters straight to the superclass.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.exception;

import com.dorrotec.util.api.exception.WSException;

public class TodasColunasCongeladasException extends WSException {
	
	private static final long serialVersionUID = 1L;

	public TodasColunasCongeladasException() {
		super();
	}

	public TodasColunasCongeladasException(final String codeMessage) {
		super(codeMessage);
	}

	public TodasColunasCongeladasException(final String codeMessage, final Object[] parametros) {
		super(codeMessage, parametros);
	}
	
}
