/*
 * Follows Viagem to getUsuarioProfissional and returns its getIdUsuario as a long; a null
 * getUsuarioProfissional result throws NullPointerException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.sim3g.entity.api.model.Viagem;

public class ReturnViagemIdUsuarioProfissional implements IRetornaLong
{
	@Override
	public long getLong(Object objeto) 
	{
		return ((Viagem)objeto).getUsuarioProfissional().getIdUsuario();
	}
}
