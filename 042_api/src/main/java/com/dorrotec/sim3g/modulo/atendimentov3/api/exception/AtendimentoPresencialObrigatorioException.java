/*
 * Logic exception whose message is the fixed key passed to LogicException; it carries no other
 * state.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.exception;

import com.dorrotec.model.api.exception.LogicException;

public class AtendimentoPresencialObrigatorioException extends LogicException {

	public AtendimentoPresencialObrigatorioException() {
		super("standard.atendimentov3.presencial.obrigatorio.pergunta");
	}
}
