/*
 * Casts the argument to Produto and returns its unidadeMedidaVenda as an IPrimaryKey, passing
 * through whatever the getter yields.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class ReturnProdutoUnidadeMedidaVenda implements
		IRetornaIPrimaryKey {

	@Override
	public IPrimaryKey getIPrimaryKey(Object obj) {
		Produto produto = (Produto)obj;
		return produto.getUnidadeMedidaVenda();
	}

}
