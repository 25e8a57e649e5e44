/*
 * Returns a Local's Cnpj string as stored, with no formatting or validation here.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Local;

public class ReturnLocalCnpj implements IRetornaString{

	public String getString(Object objeto) {
		return ((Local)objeto).getCnpj();
	}

}
