/*
 * Returns a TipoParceiro's sglTipoParceiro, or the empty string when the argument is null or of
 * another type.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;

public class ReturnTipoParceiroSigla implements IRetornaString {

	@Override
	public String getString(Object objeto) {
		return objeto instanceof TipoParceiro ? ((TipoParceiro)objeto).getSglTipoParceiro() : "";
	}

}
