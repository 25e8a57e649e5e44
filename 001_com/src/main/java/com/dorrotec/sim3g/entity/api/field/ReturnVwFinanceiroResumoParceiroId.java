/*
 * Returns the getPK of a VwFinanceiroResumo's Parceiro as a long; when getParceiro returns null,
 * the result is 0L rather than an exception.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.agricola.VwFinanceiroResumo;

public class ReturnVwFinanceiroResumoParceiroId implements IRetornaLong
{
	@Override
	public long getLong(Object objeto) 
	{
		Parceiro l = ((VwFinanceiroResumo)objeto).getParceiro();
		return (l != null)?l.getPK():0L;
	}
}
