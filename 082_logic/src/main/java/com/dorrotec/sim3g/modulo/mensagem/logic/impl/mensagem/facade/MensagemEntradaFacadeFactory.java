/*
 * Builds a new received-message facade for the given user id on each call, without caching.
 */
package com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagem.facade;

import com.dorrotec.sim3g.modulo.mensagem.api.facade.IMensagemEntradaFacade;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IMensagemEntradaFacadeFactory;

public class MensagemEntradaFacadeFactory implements IMensagemEntradaFacadeFactory {

	@Override
	public IMensagemEntradaFacade create(long idUsuario) throws Exception {
		return new MensagemEntradaFacade(idUsuario);
	}

}
