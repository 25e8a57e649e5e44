/*
 * Returns getNome of a Usuario through IRetornaString; a null argument throws NullPointerException
 * on the call.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ReturnUsuarioNome implements IRetornaString
{
	@Override
	public String getString(Object objeto) 
	{
		return ((Usuario)objeto).getNome();
	}
}
