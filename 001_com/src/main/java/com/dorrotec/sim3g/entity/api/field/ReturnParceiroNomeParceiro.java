/*
 * Casts the argument to Parceiro and returns its getNomeParceiro string unchanged.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class ReturnParceiroNomeParceiro implements IRetornaString {
	public String getString(Object objeto) {
		return ((Parceiro)objeto).getNomeParceiro();
	}
}
