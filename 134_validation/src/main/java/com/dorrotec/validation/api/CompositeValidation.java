/*
 * Gathers errors from several entity validators so they can be raised together in one
 * ValidationException.
 */
package com.dorrotec.validation.api;

import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class CompositeValidation {

	private List errors = new ArrayList ();
	
	/**
	 * The validator runs immediately; its errors are appended and kept across calls.
	 */
	public void add(EntityValidator validator, Object obj) {
		
		try {
			validator.isValid(obj);
		} catch (ValidationException e) {
			for (int i = 0; i < e.getErrors().length;i++){
				errors.add(e.getErrors()[i]);
			}
		}
	}

	public void performValidation() throws ValidationException {
		
		// With nothing collected it returns without throwing.
		if (errors.size() > 0) {
			ValidationError[] erros = (ValidationError[]) errors.toArray(new ValidationError[0]);
			throw new ValidationException("validation.exception", erros);
		}
	}
	
	
}
