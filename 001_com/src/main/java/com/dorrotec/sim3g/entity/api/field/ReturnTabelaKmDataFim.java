/*
 * Returns the dataFimVigencia of a TabelaKm. ReturnTabelaKmDataInicio reads the matching start
 * date the same way.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.TabelaKm;

import java.util.Date;

public class ReturnTabelaKmDataFim implements IRetornaDate {

	@Override
	public Date getDate(Object objeto) {
		return ((TabelaKm)objeto).getDataFimVigencia();
	}

}
