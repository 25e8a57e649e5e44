/*
 * Returns getSglTipoAgendamento of an Agenda passed as Object, meeting the IRetornaString contract
 * used by generic callers.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Agenda;

public class ReturnAgendaSglTipoAgendamento implements IRetornaString{

	public String getString(Object objeto) {
		Agenda ag = (Agenda)objeto;
		return ag.getSglTipoAgendamento();
	}

}
