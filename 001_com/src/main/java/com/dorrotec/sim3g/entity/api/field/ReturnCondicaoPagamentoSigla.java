/*
 * Returns a CondicaoPagamento's getSglTipoCondicao string through IRetornaString; other argument
 * types make the cast throw.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;

public class ReturnCondicaoPagamentoSigla implements IRetornaString{

	public String getString(Object objeto) {
		CondicaoPagamento cp = (CondicaoPagamento)objeto;
		return cp.getSglTipoCondicao();
	}

}
