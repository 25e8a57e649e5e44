/*
 * Casts the given object to NotaFiscal and returns its getNumeroNotaFiscal value, so any other
 * type throws ClassCastException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;

public class ReturnNotaFiscalNumeroNotaFiscal implements IRetornaString {
	
	public String getString(Object objeto) {	
		return ((NotaFiscal)objeto).getNumeroNotaFiscal();
	}
}
