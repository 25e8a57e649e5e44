/*
 * Each call to create() returns a new LocalAgenciaFacade with its own listener and grid state. The
 * factory passed to the constructor is kept in facadeFactory.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localagencia.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.localagencia.facade.ILocalAgenciaFacade;
import com.dorrotec.util.api.exception.WSException;

public class LocalAgenciaFacadeBuilder
{
	LocalAgenciaFacadeFactory facadeFactory;
	
	public LocalAgenciaFacadeBuilder(LocalAgenciaFacadeFactory facadeFactory) throws WSException 
	{
		super();
		this.facadeFactory = facadeFactory;
	}
	
	public ILocalAgenciaFacade create() throws WSException
	{
		return new LocalAgenciaFacade();
	}
}
