/*
 * IRetornaString implementation whose getString always throws a RuntimeException, for any
 * argument.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;

public class ReturnControleCotaLocal implements IRetornaString{

	public String getString(Object objeto) {
		throw new RuntimeException("Atenção estrutura de cota modificada necessário rever a lógica!");
	}
}
