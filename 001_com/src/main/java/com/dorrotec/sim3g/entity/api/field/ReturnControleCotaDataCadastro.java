/*
 * Implements IRetornaDate but reads nothing: every call throws a RuntimeException, whatever object
 * is passed.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;

import java.util.Date;

public class ReturnControleCotaDataCadastro implements IRetornaDate{

	public Date getDate(Object objeto) {
		throw new RuntimeException("Atenção estrutura de cota modificada necessário rever a lógica!");
	}

}
