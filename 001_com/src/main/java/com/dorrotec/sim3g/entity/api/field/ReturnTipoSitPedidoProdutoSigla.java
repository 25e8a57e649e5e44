/*
 * Adapts TipoSitPedidoProduto to IRetornaString by returning its getSglTipoSitPedidoProduto value;
 * the argument must be that type or the cast throws.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.TipoSitPedidoProduto;

public class ReturnTipoSitPedidoProdutoSigla implements IRetornaString
{

	@Override
	public String getString(Object objeto) 
	{
		return ((TipoSitPedidoProduto)objeto).getSglTipoSitPedidoProduto();
	}

}
