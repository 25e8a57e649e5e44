/*
 * Sets a pattern of exactly eight digits and a fixed error key.
 */
package com.dorrotec.validation.api.type;

public class CEPValidator extends RegexValidator {
	public CEPValidator() {
		super("^[0-9]{5}?[0-9]{3}$");
	}
	
	public String getErrorMessage(){
		return "validation.formatoinvalido";
	}
}
