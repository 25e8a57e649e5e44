/*
 * Returns the sglTipoAprovacao of a TipoAprovacao through IRetornaString. The argument must be a
 * TipoAprovacao.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;

public class ReturnTipoAprovacaoSigla implements IRetornaString {

	@Override
	public String getString(Object objeto) {
		return ((TipoAprovacao)objeto).getSglTipoAprovacao();
	}

}
