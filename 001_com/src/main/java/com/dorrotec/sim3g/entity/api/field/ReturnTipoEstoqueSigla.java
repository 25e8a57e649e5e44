/*
 * Returns the sglTipoEstoque of a TipoEstoque through IRetornaString, casting the argument without
 * a check.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;

public class ReturnTipoEstoqueSigla implements IRetornaString{

	@Override
	public String getString(Object objeto) {
		return ((TipoEstoque)objeto).getSglTipoEstoque();
	}

}
