/*
 * Gives the name of the user on a FluxoControAtualizacao; a record with no user throws
 * NullPointerException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.FluxoControAtualizacao;

public class ReturnFluxoControAtualizacaoUsuarioNome implements IRetornaString{

	public String getString(Object objeto) {
		FluxoControAtualizacao at = (FluxoControAtualizacao) objeto;
		return at.getUsuario().getNome();
	}
}
