/*
 * Checked exception holding an array of ValidationError entries plus a handler that callers attach
 * afterwards through the setter, since no constructor sets it.
 */
package com.dorrotec.validation.api.exception;

import com.dorrotec.validation.api.HandlerValidation;
import com.dorrotec.validation.api.ValidationError;

public class ValidationException extends Exception {
	private static final long serialVersionUID = 816208598181791155L;
	private HandlerValidation handler;
	private ValidationError[] errors;
	
	
	public ValidationException(String message, ValidationError[] errors) {
		super(message);
		this.errors = errors;
	}

	public ValidationException(String message, ValidationError e) {
		this(message, new ValidationError[] {e});
	}
	
	/**
	 * The field exception's message and value become a single ValidationError whose first two
	 * arguments are null; its parameters and cause are not carried over.
	 */
	public ValidationException(String message, FieldValidationException e) {
		this(message, new ValidationError(null, null, e.getMessage(), e.getValue()));
	}
	
	
	public ValidationError[] getErrors() {
		return errors;
	}
	
	public HandlerValidation getHandler() {
		return handler;
	}

	public void setHandler(HandlerValidation handler) {
		this.handler = handler;
	}

	/**
	 * Output starts with a newline, then the superclass text, then each error in order, then the
	 * cause when one is set.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer("\n");
		
		sb.append(super.toString());
		
		for (int i = 0; i < getErrors().length; i++) {
			sb.append(getErrors()[i]);
		}
		if (getCause() != null) {
			sb.append(getCause());
		}
		
		return sb.toString();
	}
}
