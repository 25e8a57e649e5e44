/*
 * Returns the getOrdem value of a CadastroPergResposta as a primitive long, meeting the
 * IRetornaLong contract.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.sim3g.entity.api.model.CadastroPergResposta;

public class ReturnCadastroPergRespostaOrdem implements IRetornaLong {

	public long getLong(Object objeto) {
		CadastroPergResposta cpr = (CadastroPergResposta)objeto;
		return cpr.getOrdem();
	}

}
