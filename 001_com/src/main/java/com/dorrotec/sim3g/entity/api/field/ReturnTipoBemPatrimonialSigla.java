/*
 * Returns the sglTipoBemPatrimonial of a TipoBemPatrimonial through IRetornaString, by a direct
 * cast with no null check.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoBemPatrimonial;

public class ReturnTipoBemPatrimonialSigla implements IRetornaString{

	@Override
	public String getString(Object objeto) {
		return ((TipoBemPatrimonial)objeto).getSglTipoBemPatrimonial();
	}

}
