/*
 * Copies the TipoPedido list held by the user under USUARIO into TIPOPEDIDOLIST, without a DAO
 * query.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class BuscaTipoPedidoListPorUsuarioBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		contexto.set( "TIPOPEDIDOLIST" , ((Usuario) contexto.get( "USUARIO" )).getTipoPedidoList() );
	}
}
