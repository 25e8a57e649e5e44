/*
 * Creates a ConversaoUnidadeMedidaFacade bound to the given origin unit id; each call returns a
 * new facade with its own grid and listener.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.facade;

import com.dorrotec.sim3g.modulo.produto.api.unidademedida.facade.IConversaoUnidadeMedidaFacade;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.facade.IConversaoUnidadeMedidaFacadeFactory;

public class ConversaoUnidadeMedidaFacadeFactory implements
		IConversaoUnidadeMedidaFacadeFactory {

	@Override
	public IConversaoUnidadeMedidaFacade create(Long idUnidadeMedida) {
		return new ConversaoUnidadeMedidaFacade(idUnidadeMedida);
	}

}
