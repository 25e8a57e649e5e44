/*
 * Fluent builder for ISugestaoVendaFacade. profissional() records the user as an identity, and
 * create() builds a SugestaoVendaFacade from that identity. The user stays on the builder, so
 * later create() calls reuse the last non-zero id.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.builder;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.builder.ISugestaoVendaFacadeBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.facade.ISugestaoVendaFacade;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.facade.SugestaoVendaFacade;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.facade.SugestaoVendaFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;

public class SugestaoVendaFacadeBuilder implements ISugestaoVendaFacadeBuilder{

	/**
	 * Null until profissional receives a non-zero id; this is the only value create passes on.
	 */
	private Identity<UsuarioEntity> usuarioLogado;
	private SugestaoVendaFacadeFactory facadeFactory;
	
	@Override
	public ISugestaoVendaFacadeBuilder profissional(long idProfissional) throws Exception {
		// Zero counts as "no professional" and does not clear a user set earlier.
		if(idProfissional != 0){
			Identity<UsuarioEntity> profissional = Identity.createFrom(idProfissional);
			usuarioLogado = profissional;
		}
		return this;
	}

	public SugestaoVendaFacadeBuilder(SugestaoVendaFacadeFactory facadeFactory) throws WSException {
		this.facadeFactory = facadeFactory;
	}

	@Override
	public ISugestaoVendaFacade create() throws WSException{
		// Builds a new facade on each call. If no non-zero id was ever given, the argument is
		// null.
		return new SugestaoVendaFacade(usuarioLogado);
	}

}
