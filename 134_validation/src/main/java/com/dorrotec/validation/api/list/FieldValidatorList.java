/*
 * Keeps FieldValidator instances in the order they were added, together with one value to be
 * checked. add and the value overloads return this, so calls can be chained. getValidators copies
 * the list into a new array on each call.
 */
package com.dorrotec.validation.api.list;

import com.dorrotec.validation.api.FieldValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Classe que mantêm uma lista de FieldValidator
 * 
 */
public class FieldValidatorList {

	private List validators;
	private Object value;

	public FieldValidatorList() {
		validators = new ArrayList();
	}

	public FieldValidatorList add(FieldValidator fv) {
		validators.add(fv);
		return this;
	}

	/**
	 * @return the validators
	 */
	public FieldValidator[] getValidators() {
		FieldValidator[] validators = new FieldValidator[this.validators.size()];
		int i = 0;
		for (Iterator iter = this.validators.iterator(); iter.hasNext();) {
			FieldValidator validator = (FieldValidator) iter.next();
			validators[i] = validator;
			i++;
		}
		return validators;
	}

	public FieldValidatorList value(Object value) {
		this.value = value;
		return this;
	}

	/**
	 * The primitive overloads box their argument and delegate to value(Object), so getValue then
	 * returns a Byte or a Long.
	 */
	public FieldValidatorList value(byte value) {
		return value(new Byte(value));

	}

	/**
	 * @return the value
	 */
	public Object getValue() {
		return value;
	}

	public FieldValidatorList value(long value) {
		return value(new Long(value));
	}
}
