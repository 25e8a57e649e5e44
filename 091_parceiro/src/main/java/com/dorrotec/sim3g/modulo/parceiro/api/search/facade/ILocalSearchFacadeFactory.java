/*
 * Service that builds an ILocalSearchFacade for a branch id.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.search.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ILocalSearchFacadeFactory extends IService
{
	public ILocalSearchFacade create(long idFilial) throws Exception;

}
