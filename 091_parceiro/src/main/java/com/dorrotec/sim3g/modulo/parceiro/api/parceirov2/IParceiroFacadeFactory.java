/*
 * Service, through the IService contract, that builds IParceiroFacade instances; create may throw
 * any Exception.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.parceirov2;

import com.dorrotec.osgi.api.services.IService;

public interface IParceiroFacadeFactory extends IService {

	IParceiroFacade create() throws Exception;

}
