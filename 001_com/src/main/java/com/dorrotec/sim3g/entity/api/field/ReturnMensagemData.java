/*
 * Returns the date of a Mensagem itself; for recipient rows a separate reader follows getMensagem.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.Mensagem;

import java.util.Date;

public class ReturnMensagemData implements IRetornaDate{

	public Date getDate(Object objeto) {
		return ((Mensagem)objeto).getData();
	}

}
