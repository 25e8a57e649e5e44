/*
 * Adds two date checks to the superclass rules for a Safra: neither the end date nor the closing
 * date may fall before the start date. Both validators read the start date from the captured safra
 * when they run, so each compares its own field against the same start value.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.validacao;

import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.validation.api.entity.SafraValidacao;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

import java.util.Date;

/**
 * 
 * Classe com as validações para a entidade Safra.
 */
public class SafraValidacaoLogica extends SafraValidacao {

	/**
	 * Método de validação.
	 * 
	 * @param obj o objeto para validação.
	 */
	@Override
	protected void configure(final Object obj) {
		super.configure(obj);

		final Safra safra = (Safra) obj;

		/*
		 * Validação da data fim.
		 */
		get("dataFim").add(new FieldValidator() {

			public void isValid(final Object value) throws FieldValidationException {
				final Date dataInicio = safra.getDataInicio();
				final Date dataFim = (Date) value;
				if (dataInicio != null && dataFim != null) {
					// A DateUtil.compareTo result of exactly 1 rejects the end date, and the
					// message carries that date formatted by DateUtil.dateToString; any other
					// result, or a missing start or end, passes.
					if (DateUtil.compareTo(dataInicio, dataFim) == 1) {
						throw new FieldValidationException(
						        "validation.safra.exception.datafim", DateUtil
						                .dateToString(dataFim));
					}
				}
			}
		}).value(safra.getDataFim());

		/*
		 * Validação da data de encerramento.
		 */
		get("dataEncerramento").add(new FieldValidator() {

			public void isValid(final Object value) throws FieldValidationException {
				final Date dataInicio = safra.getDataInicio();
				final Date dataEncerramento = (Date) value;
				if (dataInicio != null && dataEncerramento != null) {

					// Same rule as dataFim, under its own message key.
					if (DateUtil.compareTo(dataInicio, dataEncerramento) == 1) {
						throw new FieldValidationException(
						        "validation.safra.exception.dataencerramento", DateUtil
						                .dateToString(dataEncerramento));
					}
				}
			}
		}).value(safra.getDataEncerramento());

	}

}
