/*
 * Returns the sglTipoContato of a TipoContato. A null argument throws NullPointerException at the
 * getter call.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.TipoContato;

public class ReturnTipoContatoSglTipoContato implements IRetornaString {

	@Override
	public String getString(Object objeto) {
		return ((TipoContato)objeto).getSglTipoContato();
	}

}
