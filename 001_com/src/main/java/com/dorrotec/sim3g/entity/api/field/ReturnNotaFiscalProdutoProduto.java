/*
 * Supplies the produto of a NotaFiscalProduto through the IDescricao interface, returning
 * getProduto directly after the cast.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IRetornaIDescricao;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;

public class ReturnNotaFiscalProdutoProduto implements IRetornaIDescricao {
	public IDescricao getIDescricao(Object obj) {
		return ((NotaFiscalProduto)obj).getProduto();
	}
	
}
