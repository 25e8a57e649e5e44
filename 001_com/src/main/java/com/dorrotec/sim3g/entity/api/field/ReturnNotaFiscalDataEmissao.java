/*
 * Returns the DataEmissao of a NotaFiscal as this field's Date, with no null handling here.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;

import java.util.Date;

public class ReturnNotaFiscalDataEmissao implements IRetornaDate{

	@Override
	public Date getDate(Object objeto) {
		return ((NotaFiscal)objeto).getDataEmissao();
	}

}
