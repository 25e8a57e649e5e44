package com.dorrotec.sim3g.modulo.agendav2.logic.api.exception;

import com.dorrotec.model.api.exception.LogicException;

/**
 * Exception quando detectado que o usuario ja possui outro agendamento no 
 * mesmo horario.
 */
public class AgendamentoConflitoException extends LogicException{

	private static final long serialVersionUID = 1L;

	/**
	 * The message is passed unchanged to LogicException and is the text reported for the conflict.
	 */
	public AgendamentoConflitoException(String message) {
		super(message);
	}

}
