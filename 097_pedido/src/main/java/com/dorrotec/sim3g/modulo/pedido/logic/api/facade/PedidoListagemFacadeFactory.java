/*
 * Wraps raw ids in Identity handles and builds a new listing facade on each call. The second form
 * also limits the facade to one client.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade.IPedidoListagemFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade.IPedidoListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class PedidoListagemFacadeFactory implements IPedidoListagemFacadeFactory {

	public IPedidoListagemFacade create(long idUsuario) {
		Identity<UsuarioEntity> usuario = new Identity<>(idUsuario);
		return new PedidoListagemFacade(usuario);
	}
	
	public IPedidoListagemFacade create(long idUsuario, long idCliente) {
		Identity<UsuarioEntity> usuario = new Identity<>(idUsuario);
		Identity<ClienteEntity> cliente = new Identity<>(idCliente);
		return new PedidoListagemFacade(usuario, cliente);
	}

}
