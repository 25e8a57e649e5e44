/*
 * Returns a TabelaKm's dataInicioVigencia. When the argument is null or not a TabelaKm, it yields
 * null instead of throwing.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.TabelaKm;

import java.util.Date;

public class ReturnTabelaKmlDataInicioVigencia implements IRetornaDate {

	@Override
	public Date getDate(Object objeto) {
		return objeto instanceof TabelaKm ? ((TabelaKm)objeto).getDataInicioVigencia() : null;
	}

}
