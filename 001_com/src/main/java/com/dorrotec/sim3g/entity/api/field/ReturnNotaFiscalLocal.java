/*
 * Exposes a NotaFiscal's Local both as a primary key and as a description, so one instance can
 * serve both roles for that field; both methods return the same getLocal result.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaIDescricao;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;

public class ReturnNotaFiscalLocal implements IRetornaIPrimaryKey, IRetornaIDescricao{

	@Override
	public IPrimaryKey getIPrimaryKey(Object obj) {
		return ((NotaFiscal)obj).getLocal();
	}

	@Override
	public IDescricao getIDescricao(Object obj) {
		return ((NotaFiscal)obj).getLocal();
	}

}
