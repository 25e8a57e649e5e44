package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.model;

import com.dorrotec.model.api.GenericBuilder;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;

/**
 * Builder class for HorarioLaboral Entity records from the DB
 *
 */
public class HorarioLaboralBuilder extends GenericBuilder<HorarioLaboralEntity, HorarioLaboral> {

    /**
     * Passes the wrapper class so the generic builder produces HorarioLaboralEntity instances.
     */
    public HorarioLaboralBuilder() {
        super(HorarioLaboralEntity.class);
    }

}
