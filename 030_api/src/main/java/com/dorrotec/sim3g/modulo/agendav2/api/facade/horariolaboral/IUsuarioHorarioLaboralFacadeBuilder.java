/*
 * Fluent builder: set the schedule id with horarioLaboral, then call create.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral;

public interface IUsuarioHorarioLaboralFacadeBuilder {
    IUsuarioHorarioLaboralFacadeBuilder horarioLaboral(Long horarioLaboral);
    IUsuarioHorarioLaboralFacade create();
}
