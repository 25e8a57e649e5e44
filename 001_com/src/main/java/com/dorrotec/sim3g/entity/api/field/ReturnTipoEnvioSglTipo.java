/*
 * Returns the sglTipo string of a TipoEnvio through IRetornaString, using a direct cast.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.TipoEnvio;

public class ReturnTipoEnvioSglTipo implements IRetornaString {

	@Override
	public String getString(Object objeto) {
		return ((TipoEnvio) objeto).getSglTipo();
	}

}
