package com.dorrotec.sim3g.modulo.cota.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;

public class CalculaCotaPorPedidoProdutoQtdeAnterior implements ICommand {

	public void execute(Context contexto) throws Exception {
		PedidoProduto pedidoProduto = (PedidoProduto)contexto.get("PEDIDOPRODUTO");
		ControleCotaUsuario ccu = pedidoProduto.getControleCotaUsuario();
		// Quantidade anterior persistida no banco de dados 
		BigDecimal qtdeAnterior = (BigDecimal)contexto.get("QTDEANTERIOR");
		// Quantidade disponível da cota mais a quantidade anterior (persistida), pois ela já esta disponivel. 
		BigDecimal qtdeDisp = BigDecimal.valueOf(0);
		//Quantidade da utilizada menos a quantidade anterior (persistida), pois ela ainda não foi utilizada.
		BigDecimal qtdeUtil = BigDecimal.valueOf(0);
		// QTDEANTERIOR is read even when there is no control. Without one, both results stay 0.
		// Example: available 10, used 5 and previous 3 give QTDEDISP 13 and QTDEUTIL 2.
		if(ccu != null){
			qtdeDisp = ccu.getQuantidadeDisponivel().add(qtdeAnterior);
			qtdeUtil = ccu.getQuantidadeUtilizada().subtract(qtdeAnterior);
		}
		// Results go only to the context. Nothing is persisted here.
		contexto.set("QTDEDISP", qtdeDisp);
		contexto.set("QTDEUTIL", qtdeUtil);
	}
}
