/*
 * Returns a Cor's getCodigo string through IRetornaString; the argument must be a Cor.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Cor;

public class ReturnCorCodigo implements IRetornaString{

	public String getString(Object objeto) {
		Cor cor = (Cor)objeto;
		return cor.getCodigo();
	}

}
