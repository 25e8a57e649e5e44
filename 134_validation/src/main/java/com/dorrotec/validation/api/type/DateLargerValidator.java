/*
 * Rejects a date that falls after a limit. larger stores the limit after passing it through
 * DateUtil.corrigeHorario. setTimeLarger and setTimeSmaller optionally attach an HH:mm or HH:mm:ss
 * time to the limit and to the checked date, and validate compares the two instants.
 */
package com.dorrotec.validation.api.type;

import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.template.DateValidator;

import java.util.Date;

public class DateLargerValidator extends DateValidator {

	private Date dateLarger;
	private String timeDateSmaller;

	public DateLargerValidator() {
	}

	public DateLargerValidator larger(Date dateLarger) {
		if (dateLarger != null) {
			this.dateLarger = DateUtil.corrigeHorario(dateLarger);
		}
		return this;
	}

	public DateLargerValidator setTimeLarger(String timeLager) {
		// Must follow larger, because it rebuilds dateLarger from its date text; with no limit
		// set, the time is ignored. A five-character time such as 08:30 gets :00 appended.
		if (dateLarger != null && timeLager != null && !timeLager.equals("")) {
			String timeNormal = timeLager.length() == 5 ? timeLager + ":00" : timeLager;
			dateLarger = DateUtil.stringToDate(DateUtil.dateToString(dateLarger) + " " + timeNormal);

		}
		return this;

	}

	public DateLargerValidator setTimeSmaller(String timeSmaller) {
		this.timeDateSmaller = timeSmaller;
		return this;
	}

	/**
	 * @see DateValidator#validate(Date)
	 */
	protected void validate(Date dateSmaller) throws FieldValidationException {
		if (dateSmaller != null) {
			// The :00 suffix is written back to the field, so after the first call the stored time
			// has eight characters and is not extended again.
			if (timeDateSmaller != null && !timeDateSmaller.equals("")) {
				if (timeDateSmaller.length() == 5) {
					timeDateSmaller += ":00";
				}
				dateSmaller = DateUtil.stringToDate(DateUtil.dateToString(dateSmaller) + " " + timeDateSmaller);
			}
			// Equal instants pass, and with no limit nothing is rejected.
			if (dateLarger != null && dateSmaller.getTime() > dateLarger.getTime()) {
				throw new FieldValidationException("validation.date.dataLarger", DateUtil.dateHourToString(dateLarger));
			}
		}
	}
}
