/*
 * Fluent builder: set the schedule id with horarioLaboral, then call create.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral;

public interface IANSHorarioLaboralFacadeBuilder {
    IANSHorarioLaboralFacadeBuilder horarioLaboral(Long horarioLaboral);
    IANSHorarioLaboralFacade create();
}
