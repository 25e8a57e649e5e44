/*
 * Hands out a new TipoEmailFacade on each create call, so every caller gets its own grid, page
 * size and listener delegator.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipoemail;

import com.dorrotec.sim3g.modulo.parceiro.api.tipoemail.ITipoEmailFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.tipoemail.ITipoEmailFacadeFactory;

public class TipoEmailFacadeFactory implements ITipoEmailFacadeFactory {

	@Override
	public ITipoEmailFacade create() throws Exception {
		
		return new TipoEmailFacade();
		
	}

}
