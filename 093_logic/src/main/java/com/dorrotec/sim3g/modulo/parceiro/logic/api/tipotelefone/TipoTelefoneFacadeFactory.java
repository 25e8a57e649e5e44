/*
 * Each create() call returns a new TipoTelefoneFacade, so each caller gets its own grid state and
 * listener delegator.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipotelefone;

import com.dorrotec.sim3g.modulo.parceiro.api.tipotelefone.ITipoTelefoneFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.tipotelefone.ITipoTelefoneFacadeFactory;

/**
 * 		Factory para a facade de tipo telefone
 */
public class TipoTelefoneFacadeFactory implements
		ITipoTelefoneFacadeFactory {

	@Override
	public ITipoTelefoneFacade create() throws Exception {
		return new TipoTelefoneFacade();
	}

}
