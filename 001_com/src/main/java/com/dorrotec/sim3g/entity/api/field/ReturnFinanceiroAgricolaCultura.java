/*
 * Returns the Cultura of a FinanceiroAgricola as a description source, so getCultura's type must
 * be an IDescricao.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IRetornaIDescricao;
import com.dorrotec.sim3g.entity.api.model.agricola.FinanceiroAgricola;

public class ReturnFinanceiroAgricolaCultura implements IRetornaIDescricao{

	@Override
	public IDescricao getIDescricao(Object obj) {
		return ((FinanceiroAgricola)obj).getCultura();
	}

}
