/*
 * Rejects dates earlier than the current moment from DateUtil.newDate, after passing the checked
 * date through DateUtil.corrigeHorario.
 */
package com.dorrotec.validation.api.type;

import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.template.DateValidator;

import java.util.Date;

/**
 * Verifica se a data nao eh do passado
 * 
 */
public class FutureDateValidator extends DateValidator {

	/**
	 * @see DateValidator#validate(Date)
	 */
	protected void validate(Date data) throws FieldValidationException {

		if (data != null) {
			long hojeTime = DateUtil.newDate().getTime();
			long dateTime = DateUtil.corrigeHorario(data).getTime();

			// A date exactly equal to now passes; only strictly earlier times fail with
			// validation.date.future.
			if (dateTime < hojeTime) {
				throw new FieldValidationException("validation.date.future",  data);
			}
		}
	}
}
