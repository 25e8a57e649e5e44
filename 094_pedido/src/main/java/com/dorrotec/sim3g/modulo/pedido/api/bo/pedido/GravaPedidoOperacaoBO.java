/*
 * Saves each operation of the order in PEDIDO whose key is 0, placing it under the PEDIDOOPERACAO
 * context entry for the generic entity saver. Stored operations and a null list are skipped.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.GravaEntidadeBO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoOperacao;

import java.util.Iterator;
import java.util.List;

public class GravaPedidoOperacaoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Pedido pedido = (Pedido)contexto.get("PEDIDO");
		List<PedidoOperacao> operacoes = pedido.getPedidoOperacaoList();
		if(operacoes != null) {
			for (Iterator<PedidoOperacao> it = operacoes.iterator(); it.hasNext();) {
				PedidoOperacao pedidoOperacao = it.next();
				// A key of 0 marks an operation not yet stored.
				if(pedidoOperacao.getPK() == 0L) {
					contexto.set("PEDIDOOPERACAO", pedidoOperacao);
					new GravaEntidadeBO(PedidoOperacao.class).execute(contexto);
				}
			}
		}
	}
}
