/*
 * Rejects a string that equals, ignoring case, the reference set through toCompare. The error key
 * defaults to validation.string.equals.
 */
package com.dorrotec.validation.api.type;

import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.template.StringValidator;

public class CompareStringValidator extends StringValidator {

	private String sComp;
	private String message;
	
	public CompareStringValidator() {
		this("validation.string.equals");
	}

	public CompareStringValidator(String message) {
		this.message = message;
	}
		
	/**
	 * Returns this for chaining; if it is never called, sComp stays null and equalsIgnoreCase
	 * never matches.
	 */
	public CompareStringValidator toCompare(String sComp) {
		this.sComp = sComp;
		return this;
	}
	
	/**
	 * @see StringValidator#validate(String)
	 */
	protected void validate(String s) throws FieldValidationException {
		if (s != null) {
			if (s.equalsIgnoreCase(sComp)) {
				throw new FieldValidationException(this.message, s);
			}
		}
	}
}
