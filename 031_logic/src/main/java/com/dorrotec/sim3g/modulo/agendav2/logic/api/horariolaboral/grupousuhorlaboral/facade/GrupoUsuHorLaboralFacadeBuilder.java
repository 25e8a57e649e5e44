/*
 * Builds a GrupoUsuHorLaboralFacade for one horário laboral: horarioLaboral(id) wraps the id in an
 * Identity and returns the builder for chaining, and create() passes that identity to a new
 * facade. horarioLaboral(id) must be called before create(); otherwise the facade gets a null
 * identity.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.grupousuhorlaboral.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral.IGrupoUsuHorLaboralFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral.IGrupoUsuHorLaboralFacadeBuilder;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.model.HorarioLaboralEntity;

/**
 * Builder responsável por construir a grupoUsuHorLaboralFacade
 */
public class GrupoUsuHorLaboralFacadeBuilder implements IGrupoUsuHorLaboralFacadeBuilder {
    
    private Identity<HorarioLaboralEntity> horarioLaboral;

    @Override
    public IGrupoUsuHorLaboralFacadeBuilder horarioLaboral(Long idHorarioLaboral) {
        this.horarioLaboral = Identity.createFrom(idHorarioLaboral);
        return this;
    }

    @Override
    public IGrupoUsuHorLaboralFacade create() {
        return new GrupoUsuHorLaboralFacade(horarioLaboral);
    }
    
}
