/*
 * Returns a Mensagem's assunto text unchanged; other object types throw ClassCastException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Mensagem;

public class ReturnMensagemAssunto implements IRetornaString{

	public String getString(Object objeto) {
		return ((Mensagem)objeto).getAssunto();
	}

}
