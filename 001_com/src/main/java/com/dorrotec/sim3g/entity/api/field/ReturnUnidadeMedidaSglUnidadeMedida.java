/*
 * Returns getSglUnidadeMedida of a UnidadeMedida through IRetornaString; the argument must be that
 * type or the cast throws.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

public class ReturnUnidadeMedidaSglUnidadeMedida implements IRetornaString
{
	@Override
	public String getString(Object objeto) {
		return ((UnidadeMedida)objeto).getSglUnidadeMedida();
	}
}
