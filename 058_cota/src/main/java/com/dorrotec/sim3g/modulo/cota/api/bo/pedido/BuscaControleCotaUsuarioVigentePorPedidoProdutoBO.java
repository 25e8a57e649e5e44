/*
 * Links an order item to its user quota control so that the context entry CONTROLECOTAUSUARIO and
 * the item's own reference agree.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.modulo.cota.api.bo.BuscaControleCotaUsuarioVigenteBOChain;

public class BuscaControleCotaUsuarioVigentePorPedidoProdutoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		PedidoProduto pp = (PedidoProduto)contexto.get("PEDIDOPRODUTO");
		// A control already in the context wins and replaces the item's one. Otherwise the item's
		// existing control is copied into the context.
		if(contexto.getUnsafe("CONTROLECOTAUSUARIO") != null){
			pp.setControleCotaUsuario((ControleCotaUsuario)contexto.getUnsafe("CONTROLECOTAUSUARIO"));
		}
		else if(pp.getControleCotaUsuario() != null){
			contexto.set("CONTROLECOTAUSUARIO", pp.getControleCotaUsuario());
		}
		else{
			// With neither present, the lookup chain reads the product and the order's billing
			// branch from PRODUTO and LOCALFILIAL. Whatever it leaves in CONTROLECOTAUSUARIO is
			// set on the item.
			Produto produto = pp.getProduto();
			contexto.set("PRODUTO", produto);
			contexto.set("LOCALFILIAL", pp.getPedido().getLocalFilialFaturamento());
			new BuscaControleCotaUsuarioVigenteBOChain().execute(contexto);
			pp.setControleCotaUsuario((ControleCotaUsuario)contexto.getUnsafe("CONTROLECOTAUSUARIO"));
		}
	}

}
