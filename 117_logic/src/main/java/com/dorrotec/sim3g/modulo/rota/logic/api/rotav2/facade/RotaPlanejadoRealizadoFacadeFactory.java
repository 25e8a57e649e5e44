/*
 * Builds a new planned-versus-performed facade for the given route id on every call, with no
 * caching, unlike the per-user route facade factory.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.facade;

import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaPlanejadoRealizadoFacade;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaPlanejadoRealizadoFacadeFactory;

public class RotaPlanejadoRealizadoFacadeFactory implements
		IRotaPlanejadoRealizadoFacadeFactory {

	@Override
	public IRotaPlanejadoRealizadoFacade create(Long idRota) {
		return new RotaPlanejadoRealizadoFacade(idRota );
	}

}
