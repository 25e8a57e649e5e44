/*
 * Returns getData of a ViagemAdiantamento as a java.util.Date through IRetornaDate; an argument of
 * another type fails the cast.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.ViagemAdiantamento;

import java.util.Date;

public class ReturnViagemAdiantamentoData implements IRetornaDate
{
	@Override
	public Date getDate(Object objeto) {
		return ((ViagemAdiantamento)objeto).getData();
	}
}
