/*
 * Serves one Atendimento's getLocalAtendido object under two contracts, as an IPrimaryKey and as
 * an IDescricao, so it can feed both kinds of generic caller; both methods return the same object.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaIDescricao;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Atendimento;

public class ReturnAtendimentoLocal implements IRetornaIPrimaryKey, IRetornaIDescricao {

	public IPrimaryKey getIPrimaryKey(Object obj) {
		Atendimento at = (Atendimento)obj;
		return at.getLocalAtendido();
	}

	public IDescricao getIDescricao(Object obj) {
		Atendimento at = (Atendimento)obj;
		return at.getLocalAtendido();
	}

}
