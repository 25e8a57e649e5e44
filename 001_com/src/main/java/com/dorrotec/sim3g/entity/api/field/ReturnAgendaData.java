/*
 * Reads the date of an Agenda passed as a plain Object, for IRetornaDate callers.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.Agenda;

import java.util.Date;

public class ReturnAgendaData implements IRetornaDate{

	public Date getDate(Object objeto) {
		Agenda ag = (Agenda)objeto;
		return ag.getData();
	}

}
