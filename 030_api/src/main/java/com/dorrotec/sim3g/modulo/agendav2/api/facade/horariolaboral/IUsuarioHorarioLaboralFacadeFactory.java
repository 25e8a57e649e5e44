/*
 * Service whose create returns a fresh builder rather than a facade.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral;

import com.dorrotec.osgi.api.services.IService;

public interface IUsuarioHorarioLaboralFacadeFactory extends IService {
    IUsuarioHorarioLaboralFacadeBuilder create();
}
