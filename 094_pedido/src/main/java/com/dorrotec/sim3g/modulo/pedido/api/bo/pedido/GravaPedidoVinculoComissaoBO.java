/*
 * Synchronizes the installments with the order first, then saves every commission link of the
 * order in PEDIDO, new or stored, after pointing each one back to the order. The synchronization
 * still runs when the link list is null.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.GravaEntidadeBO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoVinculoComissao;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.parcelas.SincronizaParcelasComPedidoBO;

import java.util.Iterator;
import java.util.List;

public class GravaPedidoVinculoComissaoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		//Sincroniza as parcelas com o pedido
		new SincronizaParcelasComPedidoBO().execute(contexto);
		Pedido pedido = (Pedido)contexto.get("PEDIDO");
		List<PedidoVinculoComissao> pedidoVinculoComissaoList = pedido.getPedidoVinculoComissaoList();
		GravaEntidadeBO gravaEntidadeBO = new GravaEntidadeBO(PedidoVinculoComissao.class);
		if(pedidoVinculoComissaoList != null) {
			PedidoVinculoComissao pedidoVinculoComissao;
			for (Iterator<PedidoVinculoComissao> it = pedidoVinculoComissaoList.iterator(); it.hasNext();) {
				pedidoVinculoComissao = it.next();
				// Setting the owning order before the save keeps each link tied to this order.
				pedidoVinculoComissao.setPedido(pedido);
				// One saver is reused for all links; each pass replaces the link in the context
				// before saving it.
				contexto.set(pedidoVinculoComissao);
				gravaEntidadeBO.execute(contexto);
			}
		}
	}
}
