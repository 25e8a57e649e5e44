/*
 * Returns the getHoraAprovacao string of a PedidoAprovacao passed as Object, without any
 * conversion.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;

public class ReturnPedidoAprovacaoHoraAprovacao implements IRetornaString {
	public String getString(Object objeto) {
		return ((PedidoAprovacao)objeto).getHoraAprovacao();
	}
}
