/*
 * Multiplies the amount in FLEXNECESSARIO by the PedidoProduto quantity and writes the result back
 * under the same key. Commands after it, such as the balance validation, read the scaled amount,
 * so it must run before them.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class MultiplicaFlexNecessarioComQuantidadeBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		
		PedidoProduto pedidoProduto = (PedidoProduto)contexto.get("PEDIDOPRODUTO");
		
		BigDecimal flexNecessario = (BigDecimal)contexto.get("FLEXNECESSARIO");
		
		BigDecimal quantidade = pedidoProduto.getQuantidade();
		
		flexNecessario = DecimalUtils.multiplicar( flexNecessario, quantidade );

		contexto.set("FLEXNECESSARIO", flexNecessario);		
	}
}
