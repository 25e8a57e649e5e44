/*
 * Returns a Cidade's description string for IRetornaString callers; the argument must be a Cidade.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Cidade;

public class ReturnCidadeDescricao implements IRetornaString{

	public String getString(Object objeto) {
		Cidade cidade = (Cidade)objeto;
		return cidade.getDescricao();
	}

}
