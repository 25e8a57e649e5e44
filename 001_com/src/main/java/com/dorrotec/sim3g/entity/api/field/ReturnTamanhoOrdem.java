/*
 * Returns the ordem of a Tamanho as a long for IRetornaLong, casting the argument without checks.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.sim3g.entity.api.model.Tamanho;

public class ReturnTamanhoOrdem implements IRetornaLong {

	@Override
	public long getLong(Object objeto) {
		Tamanho tamanho = (Tamanho)objeto;
		return tamanho.getOrdem();
	}

}
