/*
 * Returns the codigo of the produto attached to a NotaFiscalProduto; a missing produto raises
 * NullPointerException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;

public class ReturnNotaFiscalProdutoProdutoCodigo implements IRetornaString {
	public String getString(Object objeto) {
		return ((NotaFiscalProduto)objeto).getProduto().getCodigo();
	}

}
