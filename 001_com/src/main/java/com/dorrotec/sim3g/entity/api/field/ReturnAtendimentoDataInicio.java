/*
 * Reads an Atendimento's getDataInicio date through IRetornaDate for callers holding only an
 * Object; other types fail the cast.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.Atendimento;

import java.util.Date;

public class ReturnAtendimentoDataInicio implements IRetornaDate{

	public Date getDate(Object objeto) {
		Atendimento atendimento = (Atendimento)objeto;
		return atendimento.getDataInicio();
	}

}
