/*
 * A WSException subtype that only delegates: each of its seven constructors passes its arguments
 * unchanged to a parent constructor. The parent alone decides how the key, the parameter array and
 * the cause are stored and turned into a message.
 */
package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.exceptions;

import com.dorrotec.util.api.exception.WSException;

public class TamanhoAreaMaiorAreaOriginalException extends WSException {

	private static final long serialVersionUID = 1L;

	public TamanhoAreaMaiorAreaOriginalException() {
		super();
	}

	/**
	 * Accepts only an Exception as cause, narrower than the Throwable form further down.
	 */
	public TamanhoAreaMaiorAreaOriginalException(Exception cause) {
		super(cause);
	}

	public TamanhoAreaMaiorAreaOriginalException(String chave,
			Object[] parametros, Throwable cause) {
		super(chave, parametros, cause);
	}

	public TamanhoAreaMaiorAreaOriginalException(String chave,
			Object[] parametros) {
		super(chave, parametros);
	}

	public TamanhoAreaMaiorAreaOriginalException(String chave, Throwable cause) {
		super(chave, cause);
	}

	public TamanhoAreaMaiorAreaOriginalException(String chave) {
		super(chave);
	}

	public TamanhoAreaMaiorAreaOriginalException(Throwable cause) {
		super(cause);
	}

}
