/*
 * Service that builds a segment search facade for a branch id.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.search.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ISegmentoSearchFacadeFactory extends IService
{
	public ISegmentoSearchFacade create(long idfilial) throws Exception;

}
