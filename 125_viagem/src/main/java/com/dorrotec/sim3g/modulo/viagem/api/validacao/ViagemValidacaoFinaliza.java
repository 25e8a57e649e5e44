/*
 * Validation for finishing a trip. It keeps every date and time range rule of the base trip
 * validation and also requires departure and arrival dates and times to be present.
 */
package com.dorrotec.sim3g.modulo.viagem.api.validacao;

import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ViagemValidacaoFinaliza extends ViagemValidacaoLogica
{
	@Override
	protected void configure(final Object obj)
	{
		super.configure(obj);

		final Viagem v = (Viagem) obj;

		get("dataSaida").add(new NotNullValidator()).value(v.getDataSaida());
		get("horaSaida").add(new NotNullValidator()).value(v.getHoraSaida());
		get("dataChegada").add(new NotNullValidator()).value(v.getDataChegada());
		get("horaChegada").add(new NotNullValidator()).value(v.getHoraChegada());
	}
}
