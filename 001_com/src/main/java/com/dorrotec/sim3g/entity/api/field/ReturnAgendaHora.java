/*
 * Returns an Agenda's getHora string from a plain Object; any other type makes the cast throw.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Agenda;

public class ReturnAgendaHora implements IRetornaString{

	public String getString(Object objeto) {
		Agenda ag = (Agenda)objeto;
		return ag.getHora();
	}

}
