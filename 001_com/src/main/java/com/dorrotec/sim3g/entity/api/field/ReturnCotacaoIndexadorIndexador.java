/*
 * Returns the getIndexador object of a CotacaoIndexador, typed as IPrimaryKey, so generic
 * key-based callers can read that related record.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.CotacaoIndexador;

public class ReturnCotacaoIndexadorIndexador implements IRetornaIPrimaryKey{

	public IPrimaryKey getIPrimaryKey(Object obj) {
		CotacaoIndexador cotacaoIndexador = (CotacaoIndexador)obj;
		return cotacaoIndexador.getIndexador();
	}

}
