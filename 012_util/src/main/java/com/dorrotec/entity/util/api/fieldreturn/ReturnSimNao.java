/*
 * Maps the wrapped boolean source to the literal strings "sim" for true and "nao" for false, with
 * no translation applied.
 */
package com.dorrotec.entity.util.api.fieldreturn;

import com.dorrotec.entity.api.IRetornaBoolean;
import com.dorrotec.entity.api.IRetornaString;

public class ReturnSimNao implements IRetornaString {

	private IRetornaBoolean retornaBoolean;
	
	public ReturnSimNao(IRetornaBoolean retornaBoolean) {
		this.retornaBoolean = retornaBoolean;
	}
	
	@Override
	public String getString(Object objeto) {
		return retornaBoolean.getBoolean(objeto) ? "sim" : "nao";
	}

}
