/*
 * Rejects dates that fall on Saturday or Sunday. It reports the day-of-week number with a custom
 * key, or with validation.date.dias.uteis when none is given.
 */
package com.dorrotec.validation.api.type;

import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.template.DateValidator;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class NotWeekendDateValidator extends DateValidator {

	private String mensagem;
	
	public NotWeekendDateValidator() {
		this(null);
	}
	
	public NotWeekendDateValidator(String mensagem) {
		this.mensagem = mensagem;
	}

	/**
	 * @see DateValidator#validate(Date)
	 */
	protected void validate(Date data) throws FieldValidationException {
		if (data != null) {
			Calendar.getInstance();
			// The day is read in the default time zone, so a date near midnight can land on a
			// different weekday elsewhere.
			GregorianCalendar dt = new GregorianCalendar();
			dt.setTime(data);
			// DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so the reported argument is 1 or
			// 7.
			int dayOfWeek = dt.get(Calendar.DAY_OF_WEEK);
			if(dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY){
				if (mensagem == null) {
					throw new FieldValidationException("validation.date.dias.uteis", Integer.valueOf(dayOfWeek));		
				}else{
					throw new FieldValidationException(mensagem, Integer.valueOf(dayOfWeek));
				}
			}
		}
	}
}
