/*
 * Builds a new FlexUsuarioFacade on each call, passing both ids through unchanged. No instance is
 * cached or shared between calls.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.flex.facade.cadastro;

import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.IFlexUsuarioFacade;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.IFlexUsuarioFacadeFactory;

public class FlexUsuarioFacadeFactory implements IFlexUsuarioFacadeFactory
{
    public IFlexUsuarioFacade create( Long idFlex, Long idUsuario )
	{
        return new FlexUsuarioFacade( idFlex, idUsuario );
	}
}
