/*
 * Implements the facade factory interface. createNew() goes through a fresh
 * LocalAgenciaFacadeBuilder, so every call returns a separate LocalAgenciaFacade that shares no
 * state with earlier ones.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localagencia.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.localagencia.facade.ILocalAgenciaFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.localagencia.facade.ILocalAgenciaFacadeFactory;
import com.dorrotec.util.api.exception.WSException;

public class LocalAgenciaFacadeFactory implements ILocalAgenciaFacadeFactory
{
	public LocalAgenciaFacadeFactory() 
	{
		super();
	}
	
	public ILocalAgenciaFacade createNew() throws WSException
	{
		return new LocalAgenciaFacadeBuilder(this).create();
	}
}
