/*
 * Applies an approval decision: it sets the order's situation type and situation note from the
 * TIPOSITUACAOPEDIDO and OBSERVACAO context entries, then persists the order from PEDIDO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;

public class GravaAprovacaoPedidoBO implements ICommand {

	public void execute (Context contexto) throws Exception {
		Pedido pedido = (Pedido)contexto.get("PEDIDO");
		TipoSituacaoPedido tipoSituacaoPedido = (TipoSituacaoPedido)contexto.get("TIPOSITUACAOPEDIDO");
		String observacao = (String)contexto.get("OBSERVACAO");
		pedido.setTipoSituacaoPedido(tipoSituacaoPedido);
		pedido.setObservacaoSituacao(observacao);
		// Both fields are set before the single persist, so they are stored together.
		DAOFactory.getDao(Pedido.class).persist(pedido);
	}
}
