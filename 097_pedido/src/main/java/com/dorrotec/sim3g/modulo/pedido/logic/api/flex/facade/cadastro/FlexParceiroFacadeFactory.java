/*
 * Builds a new FlexParceiroFacade on every call, passing both ids unchanged, so no facade or
 * listener is shared between callers.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.flex.facade.cadastro;

import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.IFlexParceiroFacade;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.IFlexParceiroFacadeFactory;

public class FlexParceiroFacadeFactory implements IFlexParceiroFacadeFactory
{
	public IFlexParceiroFacade create(Long idFlex, Long idUsuario)
	{
		return new FlexParceiroFacade(idFlex, idUsuario);
	}
}
