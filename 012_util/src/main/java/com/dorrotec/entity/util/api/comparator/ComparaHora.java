/*
 * Orders objects by a time-of-day string that IRetornaString extracts and TimeUtils parses,
 * ascending by default or descending when inverse is set.
 */
package com.dorrotec.entity.util.api.comparator;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.util.api.TimeUtils;

import java.util.Comparator;
import java.util.Date;

public class ComparaHora implements Comparator {

	private IRetornaString retorno;
	/**
	 * The one-argument constructor leaves this false, which gives ascending order.
	 */
	private boolean inverse = false;

	public ComparaHora(IRetornaString retornaHora) {
		this.retorno = retornaHora;
	}

	public ComparaHora(IRetornaString retornaHora, boolean inverse) {
		this.retorno = retornaHora;
		this.inverse = inverse;
	}

	public int compare(Object hora1, Object hora2) {

		// Strings that parse to null sort after all valid times; inverse is not applied to them.
		Date h1 = TimeUtils.stringToTime(this.retorno.getString(hora1));
		Date h2 = TimeUtils.stringToTime(this.retorno.getString(hora2));
		int retorno;
		if ((h1 != null) && (h2 != null)) {
			retorno = h1.compareTo(h2);
			if (inverse) {
				retorno *= -1;
			}
		} else {
			// If only h1 fails to parse, the result is 1; if only h2 fails, it is -1; if both
			// fail, it is 0.
			retorno = (h1 == null) ? ((h2 == null) ? 0 : 1) : -1;
		}
		return retorno;
	}


}
