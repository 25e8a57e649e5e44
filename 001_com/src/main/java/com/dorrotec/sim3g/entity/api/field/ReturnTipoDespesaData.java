/*
 * Returns the data of a ViagemDespesa through IRetornaDate. Despite the class name, the argument
 * must be a ViagemDespesa.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;

import java.util.Date;

public class ReturnTipoDespesaData implements IRetornaDate {

	@Override
	public Date getDate(Object objeto) {
		ViagemDespesa vd = (ViagemDespesa)objeto;
		return vd.getData();
	}

}
