/*
 * Both methods cast the argument to Pedido and return getLocal, so one accessor instance answers
 * callers that ask for either an IDescricao or an IPrimaryKey.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaIDescricao;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Pedido;

public class ReturnPedidoLocal implements IRetornaIDescricao, IRetornaIPrimaryKey {
	public IDescricao getIDescricao(Object obj) {
		return ((Pedido)obj).getLocal();
	}

	public IPrimaryKey getIPrimaryKey(Object obj) {
		return ((Pedido)obj).getLocal();
	}
}
