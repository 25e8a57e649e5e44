/*
 * Exposes the operacao of an OperacaoProdutoUF as an IPrimaryKey, returning getOperacao straight
 * after casting the argument.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.OperacaoProdutoUF;

public class ReturnOperacaoProdutoUFOperacao implements IRetornaIPrimaryKey {
	public IPrimaryKey getIPrimaryKey(Object obj) {
		return ((OperacaoProdutoUF)obj).getOperacao();
	}
}
