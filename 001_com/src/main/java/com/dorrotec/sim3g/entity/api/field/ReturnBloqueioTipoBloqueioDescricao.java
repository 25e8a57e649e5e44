/*
 * Returns the description of a Bloqueio's TipoBloqueio; that object must be non-null or the call
 * throws.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Bloqueio;

public class ReturnBloqueioTipoBloqueioDescricao implements IRetornaString{

	public String getString(Object objeto) {
		Bloqueio bloqueio = (Bloqueio)objeto;
		return bloqueio.getTipoBloqueio().getDescricao();
	}

}
