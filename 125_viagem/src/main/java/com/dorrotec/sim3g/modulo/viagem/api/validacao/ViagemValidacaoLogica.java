/*
 * Range rules for a trip's dates and times. The departure date is range-checked and the arrival
 * date takes the departure date as its minimum. The departure time gets the time format rule, and
 * arrival-time rules are added only on same-day trips.
 */
package com.dorrotec.sim3g.modulo.viagem.api.validacao;

import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.validation.api.entity.ViagemValidacao;
import com.dorrotec.validation.api.type.HoraValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;
import com.dorrotec.validation.api.type.RangeTimeValidator;

public class ViagemValidacaoLogica extends ViagemValidacao
{
	@Override
	protected void configure(final Object obj)
	{
		super.configure(obj);

		final Viagem viagem = (Viagem) obj;

		get("dataSaida").add(new RangeDateValidator()).value(viagem.getDataSaida());
		get("dataChegada").add(new RangeDateValidator().min(viagem.getDataSaida())).value(viagem.getDataChegada());
		get("horaSaida").add(new HoraValidator()).value(viagem.getHoraSaida());

		// The arrival time is bounded below by the departure time only when both dates are equal.
		// A trip leaving and arriving on the same day therefore has its two times compared, while
		// a multi-day trip does not.
		if (viagem.getDataSaida() != null && viagem.getDataSaida().equals(viagem.getDataChegada()))
		{
			get("horaChegada").add(new HoraValidator()).add(
					new RangeTimeValidator().setTimeMin(viagem.getHoraSaida()));
		}
	}
}
