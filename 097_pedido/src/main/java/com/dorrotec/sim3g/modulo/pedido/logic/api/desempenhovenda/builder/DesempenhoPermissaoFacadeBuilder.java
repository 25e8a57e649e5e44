/*
 * Collects the logged-in professional for a permission facade and hands out new
 * DesempenhoPermissaoFacade instances. The factory passes itself in through the constructor.
 * profissional(long) wraps a non-zero id in an Identity and returns the builder so calls can
 * chain. create() builds the facade with its no-argument constructor.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.desempenhovenda.builder;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.builder.IDesempenhoPermissaoFacadeBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.facade.IDesempenhoPermissaoFacade;
import com.dorrotec.sim3g.modulo.pedido.logic.api.desempenhovenda.facade.DesempenhoPermissaoFacade;
import com.dorrotec.sim3g.modulo.pedido.logic.api.desempenhovenda.facade.DesempenhoPermissaoFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;

public class DesempenhoPermissaoFacadeBuilder implements IDesempenhoPermissaoFacadeBuilder {
	
	private Identity<UsuarioEntity> usuarioLogado;
	private DesempenhoPermissaoFacadeFactory facadeFactory;
	
	public DesempenhoPermissaoFacadeBuilder(DesempenhoPermissaoFacadeFactory facadeFactory) throws WSException {
		super();
		this.facadeFactory = facadeFactory;
	}

	@Override
	public DesempenhoPermissaoFacadeBuilder profissional(long idProfissional) throws Exception {
		// An id of 0 leaves any earlier value in place, so it cannot clear the professional.
		if (idProfissional != 0) {
			Identity<UsuarioEntity> profissional = Identity.createFrom(idProfissional);
			this.usuarioLogado = profissional;
		}
		return this;
	}

	@Override
	public IDesempenhoPermissaoFacade create() throws Exception {
		return new DesempenhoPermissaoFacade();
	}
	
}
