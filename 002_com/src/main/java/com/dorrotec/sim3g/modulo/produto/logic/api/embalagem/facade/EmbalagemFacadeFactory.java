/*
 * Returns a new EmbalagemFacade on each call, so every caller gets its own grid state and
 * listener.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.embalagem.facade;

import com.dorrotec.sim3g.modulo.produto.api.embalagem.IEmbalagemFacade;
import com.dorrotec.sim3g.modulo.produto.api.embalagem.IEmbalagemFacadeFactory;

public class EmbalagemFacadeFactory implements IEmbalagemFacadeFactory {

	public IEmbalagemFacade create() throws Exception {
		return new EmbalagemFacade();
	}

}
