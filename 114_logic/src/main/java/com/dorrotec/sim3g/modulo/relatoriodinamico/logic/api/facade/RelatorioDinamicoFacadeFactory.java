/*
 * Creates a RelatorioDinamicoFacade bound to a user. An id of 0 is mapped to a null user identity;
 * any other value is converted with Identity.createFrom.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.relatoriodinamico.facade.IRelatorioDinamicoFacade;
import com.dorrotec.sim3g.modulo.relatoriodinamico.facade.IRelatorioDinamicoFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class RelatorioDinamicoFacadeFactory implements IRelatorioDinamicoFacadeFactory
{
	public IRelatorioDinamicoFacade create( Long idUsuario )
	{
		Identity<UsuarioEntity> usuario = null;
		if (idUsuario != 0)
		{
			usuario = Identity.createFrom( idUsuario );
		}
		
		return ( IRelatorioDinamicoFacade ) new RelatorioDinamicoFacade( usuario ); 
	}
}
