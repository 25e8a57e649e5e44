/*
 * Converts between GrupoUsuHorLaboralEntity and GrupoUsuHorLaboralTO using only the inherited
 * ASlickGridParser behaviour, set up by the two classes passed to the base constructor.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.grupousuhorlaboral.model;

import com.dorrotec.sim3g.entity.api.model.GrupoUsuHorLaboral;
import com.dorrotec.sim3g.modulo.agendav2.api.to.GrupoUsuHorLaboralTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.parser.ASlickGridParser;

/**
 * Parser class for GrupoUsuHorLaboral records from the DB
 *
 */
public class GrupoUsuHorLaboralParser extends ASlickGridParser<GrupoUsuHorLaboralEntity, GrupoUsuHorLaboral, GrupoUsuHorLaboralTO> {

    public GrupoUsuHorLaboralParser() {
        super(GrupoUsuHorLaboralEntity.class, GrupoUsuHorLaboralTO.class);
    }

}
