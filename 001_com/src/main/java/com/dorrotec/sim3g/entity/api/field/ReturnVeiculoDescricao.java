/*
 * Returns getDescricao of a Veiculo through IRetornaString; an argument of another type fails the
 * cast.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Veiculo;

public class ReturnVeiculoDescricao implements IRetornaString 
{
	@Override
	public String getString(Object objeto) 
	{
		return ((Veiculo)objeto).getDescricao();
	}
}
