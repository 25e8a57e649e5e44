/*
 * Reads the numero of the NotaFiscal linked to a NotaFiscalProduto; a null getNotaFiscal result
 * throws NullPointerException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;

public class ReturnNotaFiscalProdutoNotaFiscalNumeroNota implements IRetornaString {        
	public String getString(Object objeto) {	
		return ((NotaFiscalProduto)objeto).getNotaFiscal().getNumeroNotaFiscal();
	}
}
