/*
 * Returns getLogin of a Usuario through IRetornaString; a non-Usuario argument fails the cast with
 * ClassCastException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ReturnUsuarioLogin implements IRetornaString
{

	@Override
	public String getString(Object objeto) {
		return ((Usuario)objeto).getLogin();
	}

}
