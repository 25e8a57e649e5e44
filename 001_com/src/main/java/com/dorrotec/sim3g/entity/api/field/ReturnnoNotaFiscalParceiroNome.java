/*
 * Follows NotaFiscal to getParceiro and returns getNomeParceiro; a null getParceiro result throws
 * NullPointerException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;

public class ReturnnoNotaFiscalParceiroNome implements IRetornaString
{
	@Override
	public String getString(Object objeto) {
		return ((NotaFiscal)objeto).getParceiro().getNomeParceiro();
	}
}
