/*
 * Builds queries over UsuarioHorarioLaboral records on an AND-joined group. horarioLaboral
 * restricts results to one work-schedule id taken from the Identity's longValue, so the Identity
 * argument must be non-null.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.UsuarioHorarioLaboral;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.HorarioLaboralEntity;

public class UsuarioHorarioLaboralQueryBuilder extends QueryBuilder<UsuarioHorarioLaboralQueryBuilder>{

    public UsuarioHorarioLaboralQueryBuilder() {
        super(UsuarioHorarioLaboral.class, IRestriction.AND);
    }
    
    public UsuarioHorarioLaboralQueryBuilder horarioLaboral(final Identity<HorarioLaboralEntity> id){
        group.add(new Restriction(IRestriction.EQ, "horarioLaboral.idHorarioLaboral", id.longValue()));
        return this;
    }
}
