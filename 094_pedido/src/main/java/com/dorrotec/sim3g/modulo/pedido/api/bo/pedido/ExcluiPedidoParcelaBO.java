/*
 * Deletes every installment of the order in PEDIDO by running ExcluiEntidadeBO once per entry,
 * each passed in CHAVECONTEXTO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.ExcluiEntidadeBO;
import com.dorrotec.sim3g.entity.api.model.Pedido;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExcluiPedidoParcelaBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		Pedido pedido = (Pedido)contexto.get("PEDIDO");
		
		if(pedido.getPedidoParcelaList() != null && pedido.getPedidoParcelaList().size() > 0) {
			// Iterating a copy keeps the loop independent of changes to the order's installment
			// list during deletion.
			List parcelas = new ArrayList(pedido.getPedidoParcelaList());
			ExcluiEntidadeBO bo = new ExcluiEntidadeBO();
			for (Iterator it = parcelas.iterator(); it.hasNext();) {
				// Each pass replaces CHAVECONTEXTO, which keeps the last installment once the loop
				// ends.
				contexto.set("CHAVECONTEXTO", it.next());
				bo.execute(contexto);
			}
        }
	}
}
