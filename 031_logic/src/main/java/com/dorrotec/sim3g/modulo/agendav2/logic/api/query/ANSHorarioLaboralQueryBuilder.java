/*
 * Builds queries over ANSHorarioLaboral, combining restrictions with AND, with one filter for the
 * horario laboral.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.chamado.ANSHorarioLaboral;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.HorarioLaboralEntity;

public class ANSHorarioLaboralQueryBuilder extends QueryBuilder<ANSHorarioLaboralQueryBuilder> {

    public ANSHorarioLaboralQueryBuilder() {
        super(ANSHorarioLaboral.class, IRestriction.AND);
    }
    
    /**
     * Cria um filtro utilizando a restricao "igual a" considerando o campo
     * horarioLaboral da origem.
     *
     * @param horario
     */
    public ANSHorarioLaboralQueryBuilder horarioLaboral(Identity<HorarioLaboralEntity> horario) {
        // horario must be non-null. The restriction compares the nested path
        // horarioLaboral.idHorarioLaboral with its long value.
        group.add(new Restriction(IRestriction.EQ, "horarioLaboral.idHorarioLaboral", horario.longValue()));
        return this;
    }
}
