/*
 * Returns a Comissao's getDataFimVigencia date via IRetornaDate, casting inline; a non-Comissao
 * argument throws.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.Comissao;

import java.util.Date;

public class ReturnComissaoDataFimVigencia implements IRetornaDate{

	public Date getDate(Object objeto) {
		return ((Comissao)objeto).getDataFimVigencia();
	}
}
