/*
 * Returns the dataInicioEstagio of a ProjetoAgricolaArea in a single cast-and-call expression. Any
 * other argument type throws ClassCastException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.Date;

public class ReturnProjetoAgricolaAreaDataInicioEstagio implements IRetornaDate {

	@Override
	public Date getDate(Object objeto) {
		return ((ProjetoAgricolaArea)objeto).getDataInicioEstagio();
	}

}
