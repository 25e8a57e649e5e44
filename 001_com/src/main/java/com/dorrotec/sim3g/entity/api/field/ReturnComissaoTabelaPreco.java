/*
 * Returns the getTabelaPreco object of a Comissao as an IPrimaryKey, for generic callers that work
 * with keys.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Comissao;

public class ReturnComissaoTabelaPreco implements IRetornaIPrimaryKey{

	public IPrimaryKey getIPrimaryKey(Object obj) {
		Comissao com = (Comissao)obj;
		return com.getTabelaPreco();
	}

}
