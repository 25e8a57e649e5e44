/*
 * Goes through a ControleCota to its Cota and returns that Cota's getDataInicioVigencia date via
 * IRetornaDate.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.ControleCota;

import java.util.Date;

public class ReturnControleCotaDataInicioVigencia implements IRetornaDate{

	public Date getDate(Object objeto) {
		ControleCota c = (ControleCota)objeto;
		return c.getCota().getDataInicioVigencia();
	}

}
