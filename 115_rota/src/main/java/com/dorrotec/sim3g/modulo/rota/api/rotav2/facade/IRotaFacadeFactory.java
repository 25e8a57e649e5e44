/*
 * Service that registers and creates route facades, each keyed by a route id.
 */
package com.dorrotec.sim3g.modulo.rota.api.rotav2.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IRotaFacadeFactory extends IService {

	void add(long idRota, IRotaFacade rotaFacade);

	IRotaFacade create(long idRota);

}
