/*
 * Returns the numeroPedido of the Pedido linked to a NotaFiscalProduto, or an empty string when
 * that Pedido is null.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;

public class ReturnNotaFiscalProdutoPedidoNumeroPedido implements IRetornaString {        
	public String getString(Object objeto) {	
		NotaFiscalProduto nfp = (NotaFiscalProduto)objeto;
		return nfp.getPedido() != null ? nfp.getPedido().getNumeroPedido() : "";
	}
}
