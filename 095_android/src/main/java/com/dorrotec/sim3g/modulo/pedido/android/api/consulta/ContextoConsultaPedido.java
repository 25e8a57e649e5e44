/*
 * Static batch flag and id list shared between order screens. While the flag is set,
 * ConsultaPedidoActivity notifies each listed order on its next edit result and then clears only
 * the flag, not the list.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta;

import java.util.List;

public class ContextoConsultaPedido {

	private static List<Long> pedidosAtualizados;
	private static boolean atualizarLista = false;

	public static List<Long> getPedidosAtualizados() {
		return pedidosAtualizados;
	}

	public static void setPedidosAtualizados(List<Long> pedidosAtualizados) {
		ContextoConsultaPedido.pedidosAtualizados = pedidosAtualizados;
	}

	public static boolean isAtualizarListaPedido() {
		return atualizarLista;
	}

	public static void setAtualizarListaPedido(boolean atualizarLista) {
		ContextoConsultaPedido.atualizarLista = atualizarLista;
	}

}
