/*
 * Converts a ViagemDespesa's getQuantidade value to a primitive long with longValue(); a null
 * quantity throws NullPointerException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;

public class ReturnViagemDespesaQuantidade implements IRetornaLong
{
	@Override
	public long getLong(Object objeto) {
		return ((ViagemDespesa)objeto).getQuantidade().longValue();
	}
}
