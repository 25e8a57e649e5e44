/*
 * Creates justification item type facades; nothing is cached, so each create call returns a new
 * TipoJustificativaItemFacade with its own grid and listener field.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.facade.cadastro.tipojustificativaitem;

import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tipojustificativaitem.ITipoJustificativaItemFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tipojustificativaitem.ITipoJustificativaItemFacadeFactory;

public class TipoJustificativaItemFacadeFactory implements ITipoJustificativaItemFacadeFactory {
	
	public ITipoJustificativaItemFacade create() throws Exception {
		return new TipoJustificativaItemFacade();
	}

}
