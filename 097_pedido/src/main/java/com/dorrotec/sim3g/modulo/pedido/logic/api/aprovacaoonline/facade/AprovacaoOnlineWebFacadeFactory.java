/*
 * Creates the server-side approval facade from a bare user id; unlike the client-side factory it
 * loads no user record, so construction does no lookup.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.aprovacaoonline.facade;

import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.facade.IAprovacaoOnlineWebFacade;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.facade.IAprovacaoOnlineWebFacadeFactory;
import com.dorrotec.util.api.exception.WSException;

public class AprovacaoOnlineWebFacadeFactory implements IAprovacaoOnlineWebFacadeFactory{

	@Override
	public IAprovacaoOnlineWebFacade createNew(long idUsuario) throws WSException {
		return new AprovacaoOnlineWebFacade(idUsuario);
	}
	
}
