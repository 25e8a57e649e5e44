/*
 * Builds a new sent-message facade on every call, without caching.
 */
package com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagem.facade;

import com.dorrotec.sim3g.modulo.mensagem.api.facade.IMensagemSaidaFacade;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IMensagemSaidaFacadeFactory;

public class MensagemSaidaFacadeFactory implements IMensagemSaidaFacadeFactory {
	@Override
	public IMensagemSaidaFacade create() throws Exception {
		return new MensagemSaidaFacade();
	}

}
