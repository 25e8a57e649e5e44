/*
 * Returns the chave string of a Regra. The argument must be a Regra instance.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Regra;

public class ReturnRegraChave implements IRetornaString {

	@Override
	public String getString(Object objeto) {
		return ((Regra) objeto).getChave();
	}

}
