/*
 * Service that builds a menu facade for a given partner id.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.visao360;

import com.dorrotec.osgi.api.services.IService;

public interface IVisao360MenuFacadeFactory extends IService {

    IVisao360MenuFacade create(long parceiroId) throws Exception;

}
