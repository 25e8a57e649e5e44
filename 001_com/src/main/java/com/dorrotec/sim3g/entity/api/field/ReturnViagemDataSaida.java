/*
 * Returns getDataSaida of a Viagem as a java.util.Date through IRetornaDate; a null argument
 * throws NullPointerException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.Viagem;

import java.util.Date;

public class ReturnViagemDataSaida implements IRetornaDate
{
	@Override
	public Date getDate(Object objeto) {
		return ((Viagem)objeto).getDataSaida();
	}
}
