package com.dorrotec.validation.api.template;

import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Classe abstrata para validadores do tipo hora
 * 
 */
public abstract class TimeValidator implements FieldValidator {

    /**
     * SimpleDateFormat is lenient by default and not thread-safe, so one validator instance should
     * not be used from several threads at once.
     */
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm"); //$NON-NLS-1$

    /**
     * Converte uma string para date, no formato "HH:mm".
     * 
     * @param time
     *            hora a ser convertida
     * @return Date se a string for valida. Null caso o formato nao esteja correto
     */
    protected Date convert(String time) {
        Date date = null;
        if (time != null) {
            try {
                // Parses from the start of the string, and leniency rolls values over, so inputs
                // like "25:10" still give a Date.
                date = format.parse(time);
            } catch (ParseException e) {
            }
        }
        // Null both for null input and for text that does not parse.
        return date;
    }

    protected String convert(Date time) {
        // Null formats as the empty string, not as null.
        return time == null ? "" : format.format(time);
    }

    /**
	 * @see FieldValidator#isValid(Object)
	 */
	public final void isValid(Object value) throws FieldValidationException {
		// Only Strings are validated; other non-null types throw ClassCastException.
		if (value instanceof String) {
			validate((String) value);
		} else if (value != null) {
			throw new ClassCastException("Erro ao fazer o cast para String na validação de hora");
		} // Null values should be handled by NotNullValidator
	}

	/**
	 * Valida o objeto
	 * 
	 * @param hora
	 *            hora a ser validada
	 */
	protected abstract void validate(String hora) throws FieldValidationException;
}
