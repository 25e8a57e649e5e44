/*
 * Recomputes quota amounts when a saved order item changes quantity. The persisted quantity
 * QTDEANTERIOR is returned to the quota and the new quantity is taken, producing QTDEDISP and
 * QTDEUTIL.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;

public class CalculaCotaPorPedidoProdutoQtdeEQtdeAnteriorBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		PedidoProduto pedidoProduto = (PedidoProduto)contexto.get("PEDIDOPRODUTO");
		ControleCotaUsuario ccu = pedidoProduto.getControleCotaUsuario();
		if(ccu != null){
			BigDecimal qtdeAnterior = (BigDecimal)contexto.get("QTDEANTERIOR");
			// For example, previous 4, available 6 and new 7 give available 4+6-7=3, and used
			// grows by 7-4=3. Without a control the context keys are left unset.
			BigDecimal qtdeDisp = qtdeAnterior.add(ccu.getQuantidadeDisponivel()).subtract(pedidoProduto.getQuantidade());
			BigDecimal qtdeUtil = ccu.getQuantidadeUtilizada().add(pedidoProduto.getQuantidade().subtract(qtdeAnterior));
			contexto.set("QTDEDISP", qtdeDisp);
			contexto.set("QTDEUTIL", qtdeUtil);
		}
	}
}
