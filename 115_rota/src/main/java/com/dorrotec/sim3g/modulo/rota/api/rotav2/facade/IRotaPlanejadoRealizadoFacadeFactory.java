/*
 * Service that creates an IRotaPlanejadoRealizadoFacade for a boxed partner id.
 */
package com.dorrotec.sim3g.modulo.rota.api.rotav2.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IRotaPlanejadoRealizadoFacadeFactory extends IService {
	IRotaPlanejadoRealizadoFacade create(Long idParceiro);
}
