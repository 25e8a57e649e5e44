/*
 * Service that builds an IHorarioLaboralFacade for the given empresaId and usuarioId.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral;

import com.dorrotec.osgi.api.services.IService;

public interface IHorarioLaboralFacadeFactory extends IService {
    IHorarioLaboralFacade create(long empresaId, long usuarioId);
}
