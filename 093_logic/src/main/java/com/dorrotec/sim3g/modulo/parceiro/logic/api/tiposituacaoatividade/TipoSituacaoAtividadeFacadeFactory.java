/*
 * Creates a new TipoSituacaoAtividadeFacade on each call, so each caller gets its own grid state
 * and its own listener proxy, with nothing shared between them.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tiposituacaoatividade;

import com.dorrotec.sim3g.modulo.parceiro.api.tiposituacaoatividade.ITipoSituacaoAtividadeFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.tiposituacaoatividade.ITipoSituacaoAtividadeFacadeFactory;

public class TipoSituacaoAtividadeFacadeFactory implements ITipoSituacaoAtividadeFacadeFactory {

	@Override
	public ITipoSituacaoAtividadeFacade create() throws Exception {
		return new TipoSituacaoAtividadeFacade();
	}
}
