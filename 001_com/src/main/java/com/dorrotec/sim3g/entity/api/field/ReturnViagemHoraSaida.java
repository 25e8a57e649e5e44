/*
 * Returns getHoraSaida of a Viagem as a String through IRetornaString; the cast accepts only
 * Viagem.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Viagem;

public class ReturnViagemHoraSaida implements IRetornaString
{
	@Override
	public String getString(Object objeto) {
		return ((Viagem)objeto).getHoraSaida();
	}
}
