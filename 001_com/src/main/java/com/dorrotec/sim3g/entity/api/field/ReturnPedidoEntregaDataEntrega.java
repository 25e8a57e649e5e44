/*
 * Casts the argument to PedidoEntrega and returns its getDataEntrega Date unchanged.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;

import java.util.Date;

public class ReturnPedidoEntregaDataEntrega implements IRetornaDate {
	public Date getDate(Object objeto) {
		return ((PedidoEntrega)objeto).getDataEntrega();
	}
}
