/*
 * Hands out a new UsuarioHorarioLaboralFacadeBuilder on each create call, so no two callers share
 * builder state.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.usuariohorariolaboral.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral.IUsuarioHorarioLaboralFacadeBuilder;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral.IUsuarioHorarioLaboralFacadeFactory;

public class UsuarioHorarioLaboralFacadeFactory implements IUsuarioHorarioLaboralFacadeFactory
{
    public IUsuarioHorarioLaboralFacadeBuilder create()
    {
        return new UsuarioHorarioLaboralFacadeBuilder();
    }

}
