/*
 * Returns getNumeroDocumento of a ViagemDespesa through IRetornaString; an argument of another
 * type fails the cast.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;

public class ReturnViagemDespesaNumeroDocumento implements IRetornaString
{
	@Override
	public String getString(Object objeto) {
		return ((ViagemDespesa)objeto).getNumeroDocumento();
	}
}
