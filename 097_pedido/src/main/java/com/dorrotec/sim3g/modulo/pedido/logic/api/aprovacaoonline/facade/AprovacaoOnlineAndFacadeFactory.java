/*
 * Builds the client-side approval facade for a user id. It loads the full Usuario from a
 * repository shared by all factory instances and passes it, with the client id, to the facade,
 * whose constructor needs the login and password.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.aprovacaoonline.facade;

import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.facade.IAprovacaoOnlineAndFacade;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.facade.IAprovacaoOnlineAndFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.aprovacaoonline.AprovacaoOnlineRepository;
import com.dorrotec.util.api.exception.WSException;

public class AprovacaoOnlineAndFacadeFactory implements IAprovacaoOnlineAndFacadeFactory{

	private static final AprovacaoOnlineRepository REPOSITORY = new AprovacaoOnlineRepository();

	@Override
	public IAprovacaoOnlineAndFacade createNew(long idUsuario, Long idCliente) throws WSException {
		Usuario usuario = REPOSITORY.buscarusuario(idUsuario);
		return new AprovacaoOnlineAndFacade(usuario, idCliente);
	}
	
}
