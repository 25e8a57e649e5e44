/*
 * Takes a MensagemDestinatario and returns the date of its parent Mensagem; a row without a
 * Mensagem throws NullPointerException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;

import java.util.Date;

public class ReturnMensagemDataDeMensagemDestinatario implements IRetornaDate{
	@Override
	public Date getDate(Object objeto) {
		return ((MensagemDestinatario)objeto).getMensagem().getData();
	}
}
