/*
 * Returns the dataInicioVigencia of a TabelaPrecoProduto through IRetornaDate, with no null check
 * on the argument.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;

import java.util.Date;

public class ReturnTabelaPrecoProdutoDataInicioVigencia implements IRetornaDate {

	@Override
	public Date getDate(Object objeto) {
		return ((TabelaPrecoProduto) objeto).getDataInicioVigencia();
	}

}
