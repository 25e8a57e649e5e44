/*
 * Receiver for order list updates: the item list, counters keyed by string, a signature as raw
 * bytes, a removed order id and approval observation text.
 */
package com.dorrotec.sim3g.cliente.cda.consulta.pedido.api.facade;

import com.dorrotec.sim3g.cliente.cda.consulta.pedido.api.to.CdaConsultaPedidoTO;

import java.util.List;
import java.util.Map;

public interface ICdaConsultaPedidoListener {
	void atualizaItems(List<CdaConsultaPedidoTO> pItems);
	void atualizarContadores(Map<String, String> pContadores);
	void atualizaAssinaturaPedido(byte[] pAssinatura);
	void removeItem(Long idPedido);
	void atualizaObservacaoAprovacao(String observacaoAprovacao);
}
