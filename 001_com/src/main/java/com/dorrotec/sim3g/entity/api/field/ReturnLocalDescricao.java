/*
 * Returns the description of a Local; a non-Local argument throws ClassCastException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Local;

public class ReturnLocalDescricao implements IRetornaString{

	@Override
	public String getString(Object objeto) {
		return ((Local)objeto).getDescricao();
	}

}
