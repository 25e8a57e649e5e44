/*
 * Casts the argument to PedidoParcela and returns its getDataVencimento Date, with no null or type
 * check.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;

import java.util.Date;

public class ReturnPedidoParcelaDataVencimento implements IRetornaDate {
	public Date getDate(Object objeto) {
		return ((PedidoParcela)objeto).getDataVencimento();
	}
}
