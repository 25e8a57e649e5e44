/*
 * Follows ViagemDespesa to its getTipoDespesa object and returns that object's getDescricao; a
 * null getTipoDespesa result throws NullPointerException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;

public class ReturnViagemDespesaTipoDespesaDescricao implements IRetornaString
{
	@Override
	public String getString(Object objeto) {
		return ((ViagemDespesa)objeto).getTipoDespesa().getDescricao();
	}
}
