/*
 * Signals a failed credit-limit check, carrying only its code.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.exception;

import com.dorrotec.util.api.exception.WSException;

public class CdaLimiteCreditoExceptionException extends WSException {

	private static final long serialVersionUID = 1L;

	public CdaLimiteCreditoExceptionException(String code) {
		super(code);
	}
}
