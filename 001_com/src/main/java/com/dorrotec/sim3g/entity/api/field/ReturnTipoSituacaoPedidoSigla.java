/*
 * Returns the getSglTipoSituacaoPedido value of a TipoSituacaoPedido through IRetornaString; a
 * null argument passes the cast but throws NullPointerException on the call.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;

public class ReturnTipoSituacaoPedidoSigla implements IRetornaString
{

	@Override
	public String getString(Object objeto) 
	{
		return ((TipoSituacaoPedido)objeto).getSglTipoSituacaoPedido();
	}

}
