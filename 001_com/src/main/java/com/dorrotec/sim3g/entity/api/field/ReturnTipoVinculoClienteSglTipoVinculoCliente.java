/*
 * Reads getSglTipoVinculoCliente from a TipoVinculoCliente for IRetornaString callers; the cast
 * accepts only that type and a null argument throws NullPointerException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.TipoVinculoCliente;

public class ReturnTipoVinculoClienteSglTipoVinculoCliente implements IRetornaString
{

	@Override
	public String getString(Object objeto) 
	{
		return ((TipoVinculoCliente)objeto).getSglTipoVinculoCliente();
	}

}
