/*
 * Returns the name of a MensagemDestinatario's recipient user; a row with no recipient user throws
 * NullPointerException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;

public class ReturnMensagemDestinatarioUsuarioNome implements IRetornaString{

	public String getString(Object objeto) {
		MensagemDestinatario md = (MensagemDestinatario) objeto;
		return md.getUsuarioDestinatario().getNome();
	}

}
