/*
 * Each create() call returns a new TipoSituacaoCadastroFacade, so each caller gets its own grid
 * state and listener delegator.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tiposituacaocadastro.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.facade.ITipoSituacaoCadastroFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.ITipoSituacaoCadastroFacadeFactory;

public class TipoSituacaoCadastroFacadeFactory implements
		ITipoSituacaoCadastroFacadeFactory {

	@Override
	public ITipoSituacaoCadastroFacade create() throws Exception {
		return new TipoSituacaoCadastroFacade();
	}

}
