/*
 * Checked WSException for the working-hours access check; the no-argument constructor takes its
 * message from AppMessages.get for "horario.laboral.validacao".
 */
package com.dorrotec.util.api.exception;

import com.dorrotec.util.api.AppMessages;

public class ControleAcessoHorarioLaboralException extends WSException {

	public ControleAcessoHorarioLaboralException() {
		super(AppMessages.get("horario.laboral.validacao"));
	}

	public ControleAcessoHorarioLaboralException(String message) {
		super(message);
	}

	public ControleAcessoHorarioLaboralException(Exception cause) {
		super(cause);
	}

}
