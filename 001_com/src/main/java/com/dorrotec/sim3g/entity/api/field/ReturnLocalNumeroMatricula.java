/*
 * Returns the NumeroMatricula string of a Local unchanged; the argument must be a Local.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Local;

public class ReturnLocalNumeroMatricula implements IRetornaString{

	public String getString(Object objeto) {
		return ((Local)objeto).getNumeroMatricula();
	}

}
