/*
 * Returns getSigla of a UnidadeFederativa through IRetornaString; an argument of another type
 * fails the cast with ClassCastException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

public class ReturnUnidadeFederativaSigla implements IRetornaString
{

	@Override
	public String getString(Object objeto) {
		return ((UnidadeFederativa)objeto).getSigla();
	}

}
