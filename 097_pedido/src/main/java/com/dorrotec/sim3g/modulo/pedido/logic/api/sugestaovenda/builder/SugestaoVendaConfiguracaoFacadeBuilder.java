/*
 * Builds an ISugestaoVendaFiltrosEspecificosFacade for a given professional. The caller sets the
 * user with profissional() and then calls create(), which passes the user identity to the facade
 * constructor. The builder is fluent and keeps its state between calls.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.builder;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.builder.ISugestaoVendaConfiguracaoFacadeBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.facade.ISugestaoVendaFiltrosEspecificosFacade;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.facade.SugestaoVendaFiltrosEspecificosFacade;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.facade.SugestaoVendaFiltrosEspecificosFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class SugestaoVendaConfiguracaoFacadeBuilder implements ISugestaoVendaConfiguracaoFacadeBuilder{

	/**
	 * Holds the identity given to the facade; it stays null until profissional receives a non-zero
	 * id.
	 */
	private Identity<UsuarioEntity> usuarioLogado;
	private SugestaoVendaFiltrosEspecificosFacadeFactory facadeFactory;
	
	@Override
	public ISugestaoVendaConfiguracaoFacadeBuilder profissional(long idProfissional) throws Exception {
		// A zero id is ignored and keeps any earlier value, so calling profissional(5) and then
		// profissional(0) still builds for user 5.
		if(idProfissional != 0){
			Identity<UsuarioEntity> profissional = Identity.createFrom(idProfissional);
			usuarioLogado = profissional;
		}
		return this;
	}

	public SugestaoVendaConfiguracaoFacadeBuilder(SugestaoVendaFiltrosEspecificosFacadeFactory facadeFactory) throws Exception {
		this.facadeFactory = facadeFactory;
	}

	@Override
	public ISugestaoVendaFiltrosEspecificosFacade create() throws Exception{
		// Call profissional first. Without a non-zero id, the facade is built with a null user
		// identity.
		return new SugestaoVendaFiltrosEspecificosFacade(usuarioLogado);
	}

}
