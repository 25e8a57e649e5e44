package com.dorrotec.validation.api.type;

import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.template.DateValidator;

import java.util.Date;

/**
 * Verifica se a data esta corretamente formatada
 * 
 */
public class FormatDateValidator extends DateValidator {

	public FormatDateValidator() {
	}

	/**
	 * @see DateValidator#validate(Date)
	 */
	protected void validate(Date data) throws FieldValidationException {
		// Only differences visible in the output of dateToString cause a failure.
		if (data != null) {

			// Formata a data original
			String stringDateOriginal = DateUtil.dateToString(data);

			// Cria um outro objeto data com a hora corrigida
			long time = DateUtil.corrigeHorario(data.getTime());
			Date dataNova = new Date(time);

			// Formata a data que tem a hora corrigida
			String stringDateNova = DateUtil.dateToString(dataNova);

			// Se ao formatar a data com a hora corrigida resulta numa data diferente, significa que e uma data invalida
			if (!stringDateOriginal.equals(stringDateNova)) {				
				// Passes the formatted original as message argument and the Date as the rejected
				// value.
				throw new FieldValidationException("validation.date.invalida", new Object[] { stringDateOriginal } ,data);
			}
		}
	}
}
