/*
 * Returns a Mix's description unchanged; the argument must be a Mix or the cast fails.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Mix;

public class ReturnMixDescricao implements IRetornaString{

	@Override
	public String getString(Object objeto) {
		return ((Mix)objeto).getDescricao();
	}

}
