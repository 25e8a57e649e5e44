/*
 * Returns null for every object passed, never reading its argument.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;

public class ReturnFinanceiroTituloDescricao implements IRetornaString{
	@Override
	public String getString(Object objeto) {
		return null;
	}
}
