/*
 * Service with two create forms: one takes user and unit ids, the other takes nothing. Neither
 * declares a checked exception.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IDataComFacadeFactory extends IService{
	
	public abstract IDataComFacade create(final long idUsuarioSelected, final long idUnidade);

	public abstract IDataComFacade create();


}
