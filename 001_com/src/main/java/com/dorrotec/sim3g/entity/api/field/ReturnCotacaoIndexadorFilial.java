/*
 * Returns the getFilial object of a CotacaoIndexador as an IPrimaryKey, for generic callers that
 * handle related records by key.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.CotacaoIndexador;

public class ReturnCotacaoIndexadorFilial implements IRetornaIPrimaryKey{

	public IPrimaryKey getIPrimaryKey(Object obj) {
		CotacaoIndexador idx = (CotacaoIndexador)obj;
		return idx.getFilial();
	}

}
