package com.dorrotec.entity.util.api.comparator;

import com.dorrotec.entity.api.IRetornaDate;

import java.util.Date;

/**
 * Compara as datas e NÃO gera exception se uma das entradas for nula
 * Se os dois limites do periodo forem nulos, qualquer data e aceita
 * se o argumento da data for nulo e o periodo nao o for a saida é sempre falso
 */
public class ComparaIntervaloContemDataConsideraDatasNulas {
	
	private IRetornaDate retornadata;
	
	public ComparaIntervaloContemDataConsideraDatasNulas(final IRetornaDate retornadata) {
		this.retornadata = retornadata;		
	}

	/**
	 * A null bound leaves that side open. With only an end, any date up to and including it
	 * matches; with only a start, any date from it on.
	 */
	public boolean equals(final Date dataInicioPeriodo, final Date dataFimPeriodo, final Object objeto) {
		final Date dataEntidade = this.retornadata.getDate(objeto);
		boolean result = true;
		// When all three are null, the missing date counts as inside the open period.
		if (dataEntidade == null && dataInicioPeriodo == null && dataFimPeriodo == null) {
			result = true;
		} else if (dataEntidade == null) {
			result = false;
		} else if (dataInicioPeriodo == null && dataFimPeriodo == null) {
			result = true;
		} else if (dataInicioPeriodo == null && dataFimPeriodo != null) {
			result = (dataFimPeriodo.compareTo(dataEntidade) >= 0);
		} else if (dataInicioPeriodo != null && dataFimPeriodo == null) {
			result = (dataInicioPeriodo.compareTo(dataEntidade) <= 0);
		} else {
			result = dataInicioPeriodo.compareTo(dataEntidade) <= 0 && dataFimPeriodo.compareTo(dataEntidade) >= 0;
		}
		return result;
	}
}
