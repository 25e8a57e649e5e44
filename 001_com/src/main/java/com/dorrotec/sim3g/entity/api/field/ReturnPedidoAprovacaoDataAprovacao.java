/*
 * Casts the argument to PedidoAprovacao and returns its getDataAprovacao Date directly, null
 * included.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;

import java.util.Date;

public class ReturnPedidoAprovacaoDataAprovacao implements IRetornaDate {
	public Date getDate(Object objeto) {
		return ((PedidoAprovacao)objeto).getDataAprovacao();
	}
}
