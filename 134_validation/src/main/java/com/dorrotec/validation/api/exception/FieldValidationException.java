/*
 * Checked exception carrying the rejected value and, through the third constructor only, an array
 * of message parameters; parameters stays null after the other two constructors.
 */
package com.dorrotec.validation.api.exception;

public class FieldValidationException extends Exception {
	private static final long serialVersionUID = 816208598181791155L;
	private Object value;
	private Object[] parameters;
	
	public FieldValidationException(String message, Object value, Throwable e) {
		super(message, e);
		this.value = value;
	}
	
	public FieldValidationException(String message, Object value) {
		super(message);
		this.value = value;
	}
	
	public FieldValidationException(String message, Object[] parameters, Object value) {
		this(message, value);
		this.parameters = parameters;
	}

	public Object getValue() {
		return value;
	}
	
	public Object[] getParameters() {
		return parameters;
	}
}
