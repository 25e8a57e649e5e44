/*
 * Runs entity validation as a template: configure registers a value and a list of field validators
 * under each property name, then isValid runs every list and gathers the failures into one
 * ValidationException. Properties are visited in insertion order. A property stops at its first
 * failing validator, so it yields at most one error.
 */
package com.dorrotec.validation.api;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.list.FieldValidatorList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class EntityValidatorTemplate implements EntityValidator {

	private Map validators;
	private String mensagem;

	public EntityValidatorTemplate() {
		this(null);
	}
	
	/**
	 * @param mensagem
	 * 			mensagem customizada da {@link ValidationException}
	 */
	public EntityValidatorTemplate(String mensagem) {
		this.validators = new LinkedHashMap();
		this.mensagem = mensagem;
	}

	/**
	 * Creates the list lazily, so repeated calls with one name return the same list for chaining a
	 * value and validators.
	 */
	public FieldValidatorList get(String property) {
		if (!validators.containsKey(property))
			validators.put(property, new FieldValidatorList());

		return (FieldValidatorList) validators.get(property);
	}

	/**
	 * configure runs before the map is read; registrations persist across calls until
	 * resetValidator replaces the map.
	 */
	public final void isValid(Object ipk) throws ValidationException {
		configure(ipk);
		Set keys = validators.keySet();
		List errors = new ArrayList();

		for (Iterator iter = keys.iterator(); iter.hasNext();) {
			String field = (String) iter.next();
			FieldValidatorList fvList = (FieldValidatorList) validators.get(field);
			Object value = fvList.getValue();
			FieldValidator[] validators = fvList.getValidators();
			try {
				for (int i = 0; i < fvList.getValidators().length; i++) {
					validators[i].isValid(value);
				}
			} catch (FieldValidationException e) {
				Object object = null;
				// The entity is attached only when it is an IPrimaryKey; otherwise the error's
				// object is null.
				if (ipk instanceof IPrimaryKey) {
					object = (IPrimaryKey) ipk;
				}
				ValidationError error = new ValidationError(object, field, e.getMessage(), e.getValue(),e.getParameters());
				errors.add(error);
			}
		}
		
		// Validacao de erros.
		if (errors.size() > 0) {
			ValidationError[] erros = new ValidationError[errors.size()];
			int i = 0;
			for (Iterator errIter = errors.iterator(); errIter.hasNext();) {
				ValidationError validationError = (ValidationError) errIter.next();
				erros[i] = validationError;
				i++;
			}
			
			// A message given to the constructor replaces the default key.
			if(mensagem != null){
				throw new ValidationException(mensagem, erros);
			} else {
				throw new ValidationException("validation.exception", erros);
			}
		}
	}

	public void resetValidator() {
		this.validators = new LinkedHashMap();
	}

	protected abstract void configure(Object obj);

}
