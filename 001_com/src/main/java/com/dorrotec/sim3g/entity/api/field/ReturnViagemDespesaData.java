/*
 * Returns getData of a ViagemDespesa through IRetornaDate; an argument of another type fails the
 * cast with ClassCastException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;

import java.util.Date;

public class ReturnViagemDespesaData implements IRetornaDate
{
	@Override
	public Date getDate(Object objeto) {
		return ((ViagemDespesa)objeto).getData();
	}
}
