/*
 * Creates a new WAgrParceiroFacade on every call, so each caller gets its own grid and listener.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.facade.wagrparceiro;

import com.dorrotec.sim3g.modulo.parceiro.api.facade.wagrparceiro.IWAgrParceiroFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.wagrparceiro.IWAgrParceiroFacadeFactory;

public class WAgrParceiroFacadeFactory implements IWAgrParceiroFacadeFactory {

	@Override
	public IWAgrParceiroFacade create() throws Exception {
		return new WAgrParceiroFacade();
	}

}
