/*
 * Follows an Atendimento to its getParceiroAtendido object and returns that object's name; a
 * missing partner makes the call throw.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Atendimento;

public class ReturnAtendimentoParceiroNomeParceiro implements IRetornaString{

	public String getString(Object objeto) {
		Atendimento atend = (Atendimento)objeto;
		return atend.getParceiroAtendido().getNomeParceiro();
	}

}
