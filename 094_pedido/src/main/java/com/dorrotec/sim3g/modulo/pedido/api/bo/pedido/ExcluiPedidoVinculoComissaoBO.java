/*
 * Deletes each commission link of the order in the PEDIDO context entry that already has a stored
 * key. Each one is handed to the generic entity deleter through the CHAVECONTEXTO context entry.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.ExcluiEntidadeBO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoVinculoComissao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExcluiPedidoVinculoComissaoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Pedido pedido = (Pedido) contexto.get("PEDIDO");
		if(pedido.getPedidoVinculoComissaoList() != null && pedido.getPedidoVinculoComissaoList().size() > 0){
			// Iterating over a copy keeps this loop from failing with a concurrent modification if
			// the deleter changes the order's own list.
			List pedidoVinculoComissaoList = new ArrayList(pedido.getPedidoVinculoComissaoList());
			ExcluiEntidadeBO excluiEntidadeBO = new ExcluiEntidadeBO();
			PedidoVinculoComissao pedidoVinculoComissao;
			for (Iterator it = pedidoVinculoComissaoList.iterator(); it.hasNext();) {
				pedidoVinculoComissao = (PedidoVinculoComissao) it.next();
				// A key of 0 means the link was never stored, so there is nothing to delete.
				if(pedidoVinculoComissao.getPK() != 0L){
					contexto.set("CHAVECONTEXTO", pedidoVinculoComissao);
					excluiEntidadeBO.execute(contexto);
				}
			}
		}
	}
}
