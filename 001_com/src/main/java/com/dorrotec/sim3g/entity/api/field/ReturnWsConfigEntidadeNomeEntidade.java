/*
 * Returns getNomeEntidade of a WsConfigEntidade through IRetornaString; a null argument throws
 * NullPointerException on the call.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;

public class ReturnWsConfigEntidadeNomeEntidade implements IRetornaString
{

	@Override
	public String getString(Object objeto) 
	{
		return ((WsConfigEntidade)objeto).getNomeEntidade();
	}

}
