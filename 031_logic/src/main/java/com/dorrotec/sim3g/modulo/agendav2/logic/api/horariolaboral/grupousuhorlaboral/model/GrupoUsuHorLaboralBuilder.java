package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.grupousuhorlaboral.model;

import com.dorrotec.model.api.GenericBuilder;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuHorLaboral;

/**
 * Builder class for GrupoUsuHorLaboral Entity records from the DB
 *
 */
public class GrupoUsuHorLaboralBuilder extends GenericBuilder<GrupoUsuHorLaboralEntity, GrupoUsuHorLaboral> {

    public GrupoUsuHorLaboralBuilder() {
        // Passes the wrapper class so the generic builder knows which entity type to produce.
        super(GrupoUsuHorLaboralEntity.class);
    }
}
