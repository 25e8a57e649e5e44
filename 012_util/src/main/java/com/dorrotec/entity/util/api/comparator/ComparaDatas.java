/*
 * Orders objects by a date extracted through IRetornaDate, ascending by default or descending when
 * inverse is set; a bare Date on either side is used as is.
 */
package com.dorrotec.entity.util.api.comparator;

import com.dorrotec.entity.api.IRetornaDate;

import java.util.Comparator;
import java.util.Date;

public class ComparaDatas implements Comparator {

	private IRetornaDate retornaData;
	private boolean inverse;
	
	public ComparaDatas(IRetornaDate data) {
		this(data, false);
	}
	
	public ComparaDatas(IRetornaDate data, boolean inverse) {
		this.retornaData = data;
		this.inverse = inverse;
	}
	
	public int compare(Object objA, Object objB) {
		final Date dataA;
		if (objA instanceof Date) {
			dataA = (Date) objA;
		} else {
			dataA = retornaData.getDate(objA);
		}
		final Date dataB;
		if (objB instanceof Date) {
			dataB = (Date) objB;
		} else {
			dataB = retornaData.getDate(objB);
		}
		// If either date is null, the result is 0 whatever the other date is, and inverse only
		// negates comparisons between two present dates.
		int retorno;
		if (dataA != null && dataB != null) {
			retorno = dataA.compareTo(dataB);
			if (inverse) {
				retorno *= -1;
			}
		} else {
			// datas nulas sao consideradas iguais
			retorno = 0;
		}
		return retorno;
	}
	
}
