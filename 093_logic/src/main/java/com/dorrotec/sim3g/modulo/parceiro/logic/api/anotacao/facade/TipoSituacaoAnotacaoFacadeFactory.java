/*
 * Returns a fresh TipoSituacaoAnotacaoFacade on each call; create declares Exception because the
 * facade's constructor does.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.facade.ITipoSituacaoAnotacaoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.ITipoSituacaoAnotacaoFacadeFactory;

public class TipoSituacaoAnotacaoFacadeFactory implements ITipoSituacaoAnotacaoFacadeFactory {

	@Override
	public ITipoSituacaoAnotacaoFacade create() throws Exception {
		return new TipoSituacaoAnotacaoFacade();
	}

}
