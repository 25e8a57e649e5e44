/*
 * Returns a new GrupoUsuHorLaboralFacadeBuilder on each create() call, so one caller's horário
 * laboral id never carries over into another caller's builder.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.grupousuhorlaboral.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral.IGrupoUsuHorLaboralFacadeBuilder;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral.IGrupoUsuHorLaboralFacadeFactory;

/**
 * Factory utilizada para construir o builder de GrupoUsuHorLaboralFacade
 */
public class GrupoUsuHorLaboralFacadeFactory  implements IGrupoUsuHorLaboralFacadeFactory{

    public IGrupoUsuHorLaboralFacadeBuilder create() {
        return new GrupoUsuHorLaboralFacadeBuilder();
    }
}
