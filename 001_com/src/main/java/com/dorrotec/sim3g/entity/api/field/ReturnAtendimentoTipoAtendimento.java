/*
 * Returns the getTipoAtendimento object of an Atendimento as an IPrimaryKey, letting generic
 * key-based callers read that related record.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Atendimento;

public class ReturnAtendimentoTipoAtendimento implements IRetornaIPrimaryKey{

	public IPrimaryKey getIPrimaryKey(Object obj) {
		Atendimento at = (Atendimento)obj;
		return at.getTipoAtendimento();
	}

}
