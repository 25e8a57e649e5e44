/*
 * Fluent builder for ISugestaoVendaPedidoFacade. The caller sets the acting professional with
 * profissional(), and create() builds a SugestaoVendaPedidoFacade with that user identity. The
 * same builder can make several facades for the last user it recorded.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.builder;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.builder.ISugestaoVendaPedidoFacadeBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.facade.ISugestaoVendaPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.facade.SugestaoVendaPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.facade.SugestaoVendaPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;

public class SugestaoVendaPedidoFacadeBuilder implements ISugestaoVendaPedidoFacadeBuilder{

	/**
	 * Remains null unless profissional is called with a non-zero id; create passes it on
	 * unchanged.
	 */
	private Identity<UsuarioEntity> usuarioLogado;
	private SugestaoVendaPedidoFacadeFactory facadeFactory;
	
	@Override
	public ISugestaoVendaPedidoFacadeBuilder profissional(long idProfissional) throws Exception {
		// A zero id leaves the field as it was, so it cannot reset a user chosen earlier.
		if(idProfissional != 0){
			Identity<UsuarioEntity> profissional = Identity.createFrom(idProfissional);
			usuarioLogado = profissional;
		}
		return this;
	}

	public SugestaoVendaPedidoFacadeBuilder(SugestaoVendaPedidoFacadeFactory facadeFactory) throws WSException {
		this.facadeFactory = facadeFactory;
	}

	@Override
	public ISugestaoVendaPedidoFacade create() throws WSException{
		// Call profissional before this method, or the facade receives a null user.
		return new SugestaoVendaPedidoFacade(usuarioLogado);
	}

}
