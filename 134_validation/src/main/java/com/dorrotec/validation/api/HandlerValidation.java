/*
 * Contract for handling validation errors or rendering them as a message.
 */
package com.dorrotec.validation.api;

public interface HandlerValidation {

	public void handle(String string, ValidationError[] errors);

	public void handle(ValidationError[] errors);

	public String handleMessage(ValidationError[] errors);

}
