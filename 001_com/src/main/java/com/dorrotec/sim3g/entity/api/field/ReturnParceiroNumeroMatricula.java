/*
 * Casts the argument to Parceiro and returns its getNumeroMatricula string unchanged.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class ReturnParceiroNumeroMatricula implements IRetornaString {
	public String getString(Object objeto) {
		return ((Parceiro)objeto).getNumeroMatricula();
	}
}
