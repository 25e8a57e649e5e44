/*
 * Returns the getDestinatario string of an AgendaNotificacao passed as Object, meeting the
 * IRetornaString contract.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.AgendaNotificacao;

public class ReturnDestinatarioAgendaNotificacao implements IRetornaString{

	public String getString(Object objeto) {
		AgendaNotificacao ag = (AgendaNotificacao)objeto;
		return ag.getDestinatario();
	}

}
