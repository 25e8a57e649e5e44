/*
 * Adds date rules for a km table record on top of the inherited field validation. configure
 * attaches anonymous validators to named fields and hands each one a value through value(...). The
 * validators keep the record cast in configure and read its other fields when they run, so the
 * start-date rule can depend on the primary key and the end-date rule on the start date. Each
 * failure raises FieldValidationException with a message key and the offending date as text.
 */
package com.dorrotec.sim3g.modulo.viagem.api.validacao;

import com.dorrotec.sim3g.entity.api.model.TabelaKm;
import com.dorrotec.sim3g.validation.api.entity.TabelaKmValidacao;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

import java.util.Date;

public class TabelaKmValidacaoLogica extends TabelaKmValidacao
{
	@Override
	protected void configure(final Object obj)
	{
		// Runs the inherited configuration before the rules below are attached to the same fields.
		super.configure(obj);

		final TabelaKm tkm = (TabelaKm) obj;

		get("faixaKmInicial").add(new FieldValidator()
		{
			public void isValid(final Object value) throws FieldValidationException
			{
				if (tkm.getFaixaKmInicial() == tkm.getFaixaKmFinal())
				{
				}
			}

		}).value(new Long(tkm.getFaixaKmFinal()));

		get("dataInicioVigencia").add(new FieldValidator()
		{
			public void isValid(final Object value) throws FieldValidationException
			{
				final Date dataInicio = ((Date) value);
				final Date hoje = DateUtil.newDate();

				// Only new records (PK 0) must start today or later, so an edited record keeps a
				// past start date. For example, a start one day before today on a new record gives
				// compareTo < 0 and fails.
				if (tkm.getPK() == 0 && DateUtil.compareTo(dataInicio, hoje) < 0)
				{
					throw new FieldValidationException("validation.datainiciovigencia.diaatual", DateUtil
							.dateToString(dataInicio));
				}
			}

		}).value(tkm.getDataInicioVigencia());

		get("dataFimVigencia").add(new FieldValidator()
		{
			public void isValid(final Object value) throws FieldValidationException
			{
				final Date dataFim = (Date) value;
				final Date dataInicio = tkm.getDataInicioVigencia();
				final Date hoje = DateUtil.newDate();

				// The end date may not lie before today, whether the record is new or not.
				if (DateUtil.compareTo(dataFim, hoje) == -1)
				{
					throw new FieldValidationException("validation.data.diaatual", DateUtil.dateToString(dataFim));
				}

				// The end-versus-start check runs only when a start date is set. An end one day
				// before the start is rejected.
				if (dataInicio != null)
				{
					if (DateUtil.compareTo(dataFim, dataInicio) == -1)
					{
						throw new FieldValidationException("validation.datafimvigencia", DateUtil.dateToString(dataFim));
					}
				}
			}

		}).value(tkm.getDataFimVigencia());
	}
}
