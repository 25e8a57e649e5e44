/*
 * Turns a MensagemDestinatario's isLida flag into the text "SIM" when true and "NAO" otherwise.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;

public class ReturnMensagemDestinatarioLida implements IRetornaString{

	public String getString(Object objeto) {
		MensagemDestinatario md = (MensagemDestinatario) objeto;
		return md.isLida()==true ? "SIM" : "NAO" ;
	}

}
