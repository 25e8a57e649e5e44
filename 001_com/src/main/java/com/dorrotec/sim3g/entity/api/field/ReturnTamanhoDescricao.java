/*
 * Returns the descricao of a Tamanho. Any other argument type throws ClassCastException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Tamanho;

public class ReturnTamanhoDescricao implements IRetornaString {

	@Override
	public String getString(Object objeto) {
		return ((Tamanho)objeto).getDescricao();
	}

}
