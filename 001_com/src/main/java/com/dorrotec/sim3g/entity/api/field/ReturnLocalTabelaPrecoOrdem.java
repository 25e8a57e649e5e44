/*
 * Returns a LocalTabelaPreco's ordem as the long value this field reports.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;

public class ReturnLocalTabelaPrecoOrdem implements IRetornaLong{

	@Override
	public long getLong(Object obj) {
		return ((LocalTabelaPreco)obj).getOrdem();
	}

}
