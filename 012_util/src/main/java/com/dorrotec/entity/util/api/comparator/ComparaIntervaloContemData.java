/*
 * Tests whether an entity's date, read through IRetornaDate, lies inside a given period.
 */
package com.dorrotec.entity.util.api.comparator;

import com.dorrotec.entity.api.IRetornaDate;

import java.util.Date;

/**
 * Verifica se o periodo informado contem a data da entidade
 * 
 */
public class ComparaIntervaloContemData {

	private IRetornaDate retornadata;

	public ComparaIntervaloContemData(IRetornaDate retornadata) {
		this.retornadata = retornadata;
	}

	public boolean equals(Date dataInicioPeriodo, Date dataFimPeriodo, Object objeto) {
		Date dataEntidade = retornadata.getDate(objeto);
		// Both bounds count as inside and must not be null; an entity without a date is never
		// inside.
		return dataEntidade != null && dataInicioPeriodo.compareTo(dataEntidade) <= 0 && dataFimPeriodo.compareTo(dataEntidade) >= 0;
	}

}
