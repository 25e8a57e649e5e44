/*
 * Exposes an Estoque's TipoEstoque as its primary key; any object that is not an Estoque throws
 * ClassCastException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Estoque;

public class ReturnEstoqueTipoEstoque implements IRetornaIPrimaryKey{

	@Override
	public IPrimaryKey getIPrimaryKey(Object obj) {
		return ((Estoque)obj).getTipoEstoque();
	}

}
