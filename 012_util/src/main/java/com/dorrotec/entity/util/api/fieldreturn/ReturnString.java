/*
 * Returns the object cast to String; a null object yields null.
 */
package com.dorrotec.entity.util.api.fieldreturn;

import com.dorrotec.entity.api.IRetornaString;

public class ReturnString implements IRetornaString {

	@Override
	public String getString(Object objeto) {
		return (String) objeto;
	}
}
