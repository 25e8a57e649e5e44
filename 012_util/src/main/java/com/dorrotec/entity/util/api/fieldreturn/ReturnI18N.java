/*
 * Passes the wrapped source's string through AppMessages.get and returns the message found for
 * that key.
 */
package com.dorrotec.entity.util.api.fieldreturn;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.util.api.AppMessages;

public class ReturnI18N implements IRetornaString {

	private IRetornaString retornaString;
	
	
	public ReturnI18N(IRetornaString retornaString) {
		this.retornaString = retornaString;
	}
	
	@Override
	public String getString(Object objeto) {
		// A null key is not intercepted here and reaches AppMessages.get as it is.
		return AppMessages.get(retornaString.getString(objeto));
	}

}
