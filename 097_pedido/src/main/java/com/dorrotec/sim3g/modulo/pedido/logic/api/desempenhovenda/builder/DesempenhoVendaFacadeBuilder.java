/*
 * Collects the logged-in professional and builds a DesempenhoVendaFacade bound to it. The factory
 * passes itself in, and profissional(long) may be called any number of times before create(); the
 * last non-zero id wins.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.desempenhovenda.builder;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.builder.IDesempenhoVendaFacadeBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.facade.IDesempenhoVendaFacade;
import com.dorrotec.sim3g.modulo.pedido.logic.api.desempenhovenda.facade.DesempenhoVendaFacade;
import com.dorrotec.sim3g.modulo.pedido.logic.api.desempenhovenda.facade.DesempenhoVendaFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;

public class DesempenhoVendaFacadeBuilder implements IDesempenhoVendaFacadeBuilder {

	private Identity<UsuarioEntity> usuarioLogado;
	private DesempenhoVendaFacadeFactory facadeFactory;
	
	public DesempenhoVendaFacadeBuilder(DesempenhoVendaFacadeFactory facadeFactory) throws WSException {
		super();
		this.facadeFactory = facadeFactory;
	}

	@Override
	public IDesempenhoVendaFacadeBuilder profissional(long idProfissional) throws Exception {
		// Zero is skipped, so an id set by an earlier call stays.
		if (idProfissional != 0) {
			Identity<UsuarioEntity> profissional = Identity.createFrom(idProfissional);
			this.usuarioLogado = profissional;
		}
		return this;
	}
	
	@Override
	public IDesempenhoVendaFacade create() throws Exception {
		// If profissional was never called with a non-zero id, usuarioLogado is still null and the
		// facade receives null.
		return new DesempenhoVendaFacade(this.usuarioLogado);
	}

}
