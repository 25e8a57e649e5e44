/*
 * Returns getFornecedor of a ViagemDespesa through IRetornaString; a null argument throws
 * NullPointerException on the call.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;

public class ReturnViagemDespesaFornecedor implements IRetornaString
{
	@Override
	public String getString(Object objeto) {
		return ((ViagemDespesa)objeto).getFornecedor();
	}
}
