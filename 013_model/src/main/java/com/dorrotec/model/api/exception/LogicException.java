package com.dorrotec.model.api.exception;

import com.dorrotec.util.api.exception.WSException;

/**
 * Exception específica da camada de lógica.
 * 
 */

public class LogicException extends WSException {

	private static final long serialVersionUID = 1L;

	/**
	 * Construtor padrão
	 */
	public LogicException() {
		super();
	}

	/**
	 * @param cause
	 */
	public LogicException(final Throwable cause) {
		this(cause.getMessage(), null, cause);
	}

	/**
	 * @param message
	 * @param cause
	 */
	public LogicException(final String message, final Throwable cause) {
		this(message, null, cause);
	}

	/**
	 * @param messageKey
	 */
	public LogicException(final String messageKey) {
		super(messageKey);
	}

	/**
	 * @param messageKey
	 * @param parametros
	 */
	public LogicException(final String messageKey, final Object... parametros) {
		super(messageKey, parametros);
	}

	/**
	 * @param messageKey
	 * @param parametros
	 * @param cause
	 */
	public LogicException(final String messageKey, final Object[] parametros, final Exception cause) {
		// When no parameters are given and the cause is a WSException, the cause's parameters are
		// reused so its message keeps its arguments.
		super(messageKey, parametros != null || !(cause instanceof WSException) ? parametros : ((WSException) cause).getParametros(), cause);
	}

	/**
	 * @param messageKey
	 * @param parametros
	 * @param cause
	 */
	public LogicException(final String messageKey, final Object[] parametros, final Throwable cause) {
		// When no parameters are given and the cause is a WSException, the cause's parameters are reused.
		// The cause must be an Exception or null, or the cast fails.
		super(messageKey, parametros != null || !(cause instanceof WSException) ? parametros : ((WSException) cause).getParametros(), (Exception)cause);
	}

	/**
	 * @param cause
	 */
	public LogicException(final Exception cause) {
		this(cause.getMessage(), null, cause);
	}

}
