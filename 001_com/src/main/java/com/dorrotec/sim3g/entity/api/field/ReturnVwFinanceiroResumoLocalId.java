/*
 * Returns the getPK of a VwFinanceiroResumo's Local as a long, so a missing Local yields 0L
 * instead of a NullPointerException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.VwFinanceiroResumo;

public class ReturnVwFinanceiroResumoLocalId implements IRetornaLong
{
	@Override
	public long getLong(Object objeto) 
	{
		Local l = ((VwFinanceiroResumo)objeto).getLocal();
		return (l != null)?l.getPK():0L;
	}
}
