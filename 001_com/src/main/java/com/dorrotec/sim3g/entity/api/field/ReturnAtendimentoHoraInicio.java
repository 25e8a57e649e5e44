/*
 * Returns an Atendimento's getHoraInicio string via IRetornaString; the argument must be an
 * Atendimento or the cast throws.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Atendimento;

public class ReturnAtendimentoHoraInicio implements IRetornaString{

	public String getString(Object objeto) {
		Atendimento atendimento = (Atendimento)objeto;
		return atendimento.getHoraInicio();
	}

}
