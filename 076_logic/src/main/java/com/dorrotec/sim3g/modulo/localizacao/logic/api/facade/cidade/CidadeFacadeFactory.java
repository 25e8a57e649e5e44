/*
 * Supplies a new CidadeFacade on each create call, giving every caller its own grid and listener.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.facade.cidade;

import com.dorrotec.sim3g.modulo.localizacao.api.facade.cidade.ICidadeFacade;
import com.dorrotec.sim3g.modulo.localizacao.api.facade.cidade.ICidadeFacadeFactory;

public class CidadeFacadeFactory implements ICidadeFacadeFactory{

	@Override
	public ICidadeFacade create() throws Exception {
		return new CidadeFacade();
	}

	

}
