/*
 * Casts the argument to Parceiro and returns its getSglTipoPessoa string unchanged.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class ReturnParceiroSglTipoPessoa implements IRetornaString {
	public String getString(Object objeto) {
		return ((Parceiro)objeto).getSglTipoPessoa();
	}
}
