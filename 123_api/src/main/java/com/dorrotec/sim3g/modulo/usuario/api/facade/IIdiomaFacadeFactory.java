/*
 * Service type extending IService whose create builds an IIdiomaFacade and may throw any checked
 * Exception.
 */
package com.dorrotec.sim3g.modulo.usuario.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IIdiomaFacadeFactory extends IService{
	public IIdiomaFacade create() throws Exception;
}
