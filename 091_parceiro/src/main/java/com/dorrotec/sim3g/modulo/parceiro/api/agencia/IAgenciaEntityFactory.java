/*
 * Service that creates an IAgenciaFacade for a selected agency and bank pair.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.agencia;

import com.dorrotec.osgi.api.services.IService;

public interface IAgenciaEntityFactory extends IService
{
	public IAgenciaFacade create(long selectedAgencia, long selectedBanco);

}
