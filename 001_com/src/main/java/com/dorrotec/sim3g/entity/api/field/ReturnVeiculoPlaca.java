/*
 * Returns getPlaca of a Veiculo through IRetornaString; for null or any other type the instanceof
 * test fails and an empty string comes back instead of an exception.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Veiculo;

public class ReturnVeiculoPlaca implements IRetornaString
{
	@Override
	public String getString(Object objeto)
	{
		return (objeto instanceof Veiculo)?((Veiculo)objeto).getPlaca():"";
	}
}
