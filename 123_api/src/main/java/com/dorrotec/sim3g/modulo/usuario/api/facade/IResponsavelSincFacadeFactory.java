package com.dorrotec.sim3g.modulo.usuario.api.facade;

import com.dorrotec.osgi.api.services.IService;

/**
 * Service type extending IService whose create builds an IResponsavelSincFacade without declaring
 * any checked exception.
 */
public interface IResponsavelSincFacadeFactory extends IService {

	IResponsavelSincFacade create();

}
