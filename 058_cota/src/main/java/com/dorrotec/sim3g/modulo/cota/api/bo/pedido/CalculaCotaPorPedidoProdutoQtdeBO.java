/*
 * Computes the quota amounts that result from giving an order item's quantity back. The available
 * amount gains the quantity and the used amount loses it, stored as QTDEDISP and QTDEUTIL.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;

public class CalculaCotaPorPedidoProdutoQtdeBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		PedidoProduto pp = (PedidoProduto)contexto.get("PEDIDOPRODUTO");
		ControleCotaUsuario ccu = pp.getControleCotaUsuario(); 
		BigDecimal qtdeDisp = BigDecimal.valueOf(0);
		BigDecimal qtdeUtil = BigDecimal.valueOf(0);
		
		if(ccu != null){
			// For example, available 5, used 10 and item 3 give 8 and 7. Without a control both
			// stay 0.
			qtdeDisp = ccu.getQuantidadeDisponivel().add(pp.getQuantidade());
			qtdeUtil = ccu.getQuantidadeUtilizada().subtract(pp.getQuantidade());
		}
		contexto.set("QTDEDISP", qtdeDisp);
		contexto.set("QTDEUTIL", qtdeUtil);
	}
}
