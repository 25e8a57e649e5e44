/*
 * Exposes a PontoGps longitude as text through IRetornaString, with the formatting done by
 * PontoGpsUtils.
 */
package com.dorrotec.sim3g.modulo.gps.impl;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.gps.api.PontoGpsUtils;

public class ReturnPontoGpsLongitudeString implements IRetornaString {

	public String getString(Object objeto) {
		// Any argument that is not a PontoGps fails the cast with ClassCastException.
		return PontoGpsUtils.longitudeToString((PontoGps) objeto);
	}
}
