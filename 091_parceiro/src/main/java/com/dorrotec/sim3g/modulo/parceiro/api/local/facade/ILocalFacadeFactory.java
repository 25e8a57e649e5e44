/*
 * Service factory that builds an ILocalFacade from a tipoLocal string or from two strings, either
 * way possibly throwing Exception.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ILocalFacadeFactory extends IService {

    ILocalFacade create(final String tipoLocal) throws Exception;

    ILocalFacade create(final String string, final String string2) throws Exception;
}
