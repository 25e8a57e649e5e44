/*
 * Saves the order held in the context with the generic entity saver for Pedido, without the checks
 * and dependent saves of GravaPedidoBO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.GravaEntidadeBO;
import com.dorrotec.sim3g.entity.api.model.Pedido;

public class GravaPedidoValidadoBO implements ICommand {
	public void execute(Context contexto) throws Exception {
		Pedido pedido = (Pedido)contexto.get("PEDIDO");
		new GravaEntidadeBO(Pedido.class).execute(contexto);
	}
}
