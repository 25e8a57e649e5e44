/*
 * Queries the weekday rows of a working-hour schedule and returns them as logic entities rather
 * than raw records.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.diasemanalaboral.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.sim3g.entity.api.model.DiaSemanaLaboral;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.diasemanalaboral.model.DiaSemanaLaboralEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.model.HorarioLaboralEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.localagencia.query.LocalAgenciaQueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class DiaSemanaLaboralQueryBuilder extends QueryBuilder<LocalAgenciaQueryBuilder> {
	
	public DiaSemanaLaboralQueryBuilder() {
		super(DiaSemanaLaboral.class);
	}

	/**
	 * Filters on the schedule's key. The entity must not be null, because its key is read here.
	 */
	public DiaSemanaLaboralQueryBuilder horarioLaboral(HorarioLaboralEntity entity) {
		field("horarioLaboral.idHorarioLaboral", entity.getPK());
		return this;
	}
	
	/**
	 * Runs the query through getLista and wraps each record with EntityHelper. A null result
	 * becomes an empty list, so callers can iterate without a null check.
	 */
	public List<DiaSemanaLaboralEntity> getEntityList() throws DAOException {
        List<DiaSemanaLaboral> list = getLista();
        List<DiaSemanaLaboralEntity> retorno = new ArrayList<>();
        if (list != null) {
            for (DiaSemanaLaboral dia : list) {
                retorno.add(EntityHelper.getEntity(dia, DiaSemanaLaboralEntity.class));
            }
        }
        return retorno;
    }

}
