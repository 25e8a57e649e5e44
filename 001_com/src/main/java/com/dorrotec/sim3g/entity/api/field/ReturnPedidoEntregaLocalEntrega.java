/*
 * Supplies the localEntrega of a PedidoEntrega through the IDescricao interface, returning
 * getLocalEntrega right after the cast.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IRetornaIDescricao;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;

public class ReturnPedidoEntregaLocalEntrega implements IRetornaIDescricao {
	public IDescricao getIDescricao(Object obj) {
		return ((PedidoEntrega)obj).getLocalEntrega();
	}
}
