/*
 * Creates a new TipoAtividadeFacade on each call, so each caller gets its own grid state and
 * listener.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipoatividade;

import com.dorrotec.sim3g.modulo.parceiro.api.tipoatividade.ITipoAtividadeFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.tipoatividade.ITipoAtividadeFacadeFactory;

public class TipoAtividadeFacadeFactory implements ITipoAtividadeFacadeFactory {
	public ITipoAtividadeFacade create() throws Exception{
		return new TipoAtividadeFacade();
	}
}
