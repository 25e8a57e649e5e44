/*
 * Builds approval facades: loads the Usuario by id through a repository shared by all calls on
 * this factory, then creates a CdaAprovacaoFacade with the client id and online flag.
 * buscarUtilizaAprovacaoOnline lets a caller read that flag from the repository before calling
 * createNew.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.consulta.aprovacao.facade;

import com.dorrotec.sim3g.cliente.cda.pedido.api.facade.aprovacao.ICdaAprovacaoFacade;
import com.dorrotec.sim3g.cliente.cda.pedido.api.facade.aprovacao.ICdaAprovacaoFacadeFactory;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.exception.WSException;

public class CdaAprovacaoFacadeFactory implements ICdaAprovacaoFacadeFactory {
	
	private final CdaAprovacaoRepository REPOSITORY;
	
	public CdaAprovacaoFacadeFactory() {
		this.REPOSITORY  = new CdaAprovacaoRepository();
	}
	
	@Override
	public boolean buscarUtilizaAprovacaoOnline() throws WSException {
		return this.REPOSITORY.buscarUtilizaAprovacaoOnline();
	}

	@Override
	public ICdaAprovacaoFacade createNew(long idUsuario, Long idCliente, boolean isAprovacaoOnline) throws WSException {
		// The loaded user supplies the login and password for the facade's remote client.
		Usuario usuario = this.REPOSITORY.buscarusuario(idUsuario);
		return new CdaAprovacaoFacade(usuario, idCliente, isAprovacaoOnline);
	}

}
