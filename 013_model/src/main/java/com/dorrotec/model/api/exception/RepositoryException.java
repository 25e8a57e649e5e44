package com.dorrotec.model.api.exception;

import com.dorrotec.util.api.exception.WSException;

/**
 * Exception específica da camada de Repositorio
 * 
 */

public class RepositoryException extends WSException {

	private static final long serialVersionUID = 1L;

	/**
	 * Construtor padrão
	 */
	public RepositoryException() {
		super();
	}

	/**
	 * @param cause
	 */
	public RepositoryException(final Throwable cause) {
		// The cause must not be null, since its message becomes the message key.
		this(cause.getMessage(), null, cause);
	}

	/**
	 * @param message
	 * @param cause
	 */
	public RepositoryException(final String message, final Throwable cause) {
		this(message, null, cause);
	}

	/**
	 * @param messageKey
	 */
	public RepositoryException(final String messageKey) {
		super(messageKey);
	}

	/**
	 * @param messageKey
	 * @param parametros
	 */
	public RepositoryException(final String messageKey, final Object[] parametros) {
		super(messageKey, parametros);
	}

	/**
	 * @param messageKey
	 * @param parametros
	 * @param cause
	 */
	public RepositoryException(final String messageKey, final Object[] parametros, final Exception cause) {
		// When no parameters are given and the cause is a WSException, the cause's parameters are
		// reused so its message keeps its arguments.
		super(messageKey, parametros != null || !(cause instanceof WSException) ? parametros : ((WSException) cause).getParametros(), cause);
	}

	/**
	 * @param messageKey
	 * @param parametros
	 * @param cause
	 */
	public RepositoryException(final String messageKey, final Object[] parametros, final Throwable cause) {
		// This delegates to the Exception overload, so a WSException cause still passes on its
		// parameters. The cause must be an Exception or null, or the cast fails.
		this(messageKey, parametros, (Exception)cause);
	}

	/**
	 * @param cause
	 */
	public RepositoryException(final Exception cause) {
		this(cause.getMessage(), null, cause);
	}
	
}
