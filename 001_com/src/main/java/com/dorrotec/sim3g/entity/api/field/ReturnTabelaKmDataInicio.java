/*
 * Returns the dataInicioVigencia of a TabelaKm by a cast with no type check, unlike
 * ReturnTabelaKmlDataInicioVigencia.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.TabelaKm;

import java.util.Date;

public class ReturnTabelaKmDataInicio implements IRetornaDate {

	@Override
	public Date getDate(Object objeto) {
		return ((TabelaKm)objeto).getDataInicioVigencia();
	}

}
