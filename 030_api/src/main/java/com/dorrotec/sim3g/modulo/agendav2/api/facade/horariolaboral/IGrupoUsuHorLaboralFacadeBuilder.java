/*
 * Fluent builder: set the schedule id with horarioLaboral, then call create.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral;

public interface IGrupoUsuHorLaboralFacadeBuilder {
    IGrupoUsuHorLaboralFacadeBuilder horarioLaboral(Long horarioLaboral);
    IGrupoUsuHorLaboralFacade create();
}
