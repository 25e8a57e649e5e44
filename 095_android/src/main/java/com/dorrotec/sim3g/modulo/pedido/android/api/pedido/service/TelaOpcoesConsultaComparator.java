/*
 * Orders consultation options by ascending getOrdem. For example, approval (0) against deletion
 * (100) compares as -1, so approval comes first.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.service;

import com.dorrotec.sim3g.modulo.pedido.android.api.pedido.IPedidoOpcoesTelaConsulta;

import java.util.Comparator;

public class TelaOpcoesConsultaComparator implements Comparator<IPedidoOpcoesTelaConsulta> {

	@Override
	public int compare(IPedidoOpcoesTelaConsulta o1, IPedidoOpcoesTelaConsulta o2) {
		int ordem = o1.getOrdem()  > o2.getOrdem() ? 1 :
					o1.getOrdem()  < o2.getOrdem() ? -1 : 0;
		return ordem;
	}

}
