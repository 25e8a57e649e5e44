/*
 * Collects a schedule id and builds a UsuarioHorarioLaboralFacade for it, with horarioLaboral
 * called before create.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.usuariohorariolaboral.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral.IUsuarioHorarioLaboralFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral.IUsuarioHorarioLaboralFacadeBuilder;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.model.HorarioLaboralEntity;

public class UsuarioHorarioLaboralFacadeBuilder implements IUsuarioHorarioLaboralFacadeBuilder
{

    /**
     * Stays null until horarioLaboral is called; create passes whatever is held to the facade.
     */
    private Identity<HorarioLaboralEntity> horarioLaboral;
    
    public IUsuarioHorarioLaboralFacadeBuilder horarioLaboral(Long idHorarioLaboral)
    {
        // The Long is wrapped as an Identity typed to HorarioLaboralEntity.
        this.horarioLaboral = Identity.createFrom(idHorarioLaboral);
        return this;
    }

    public IUsuarioHorarioLaboralFacade create()
    {
        return new UsuarioHorarioLaboralFacade(horarioLaboral);
    }

}
