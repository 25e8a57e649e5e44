/*
 * Saves the grid rows that link user groups to a horário laboral by relying fully on the generic
 * slick grid entity DAO, which the facade calls through save and getDeletedSuccessList. The
 * constructor passes the model and entity classes, the grid, and a command built on that grid to
 * the base class.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.grupousuhorlaboral.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuHorLaboral;
import com.dorrotec.sim3g.modulo.agendav2.api.to.GrupoUsuHorLaboralTO;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.grupousuhorlaboral.model.GrupoUsuHorLaboralEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.model.HorarioLaboralEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommandEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponentEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridEntityDAO;

/**
 * DAO responsável por gerenciar a persistência dos dados do grid de grupos de usuarios e horário laboral
 */
public class GrupoUsuHorLaboralGridDAO extends
        SlickGridEntityDAO<GrupoUsuHorLaboralEntity, GrupoUsuHorLaboral, GrupoUsuHorLaboralTO> {

    /**
     * Identity of the horário laboral whose grid this DAO saves, kept as received from the facade.
     */
    private Identity<HorarioLaboralEntity> horarioLaboral;

    public GrupoUsuHorLaboralGridDAO(
            SlickGridComponentEntity<GrupoUsuHorLaboralEntity, GrupoUsuHorLaboral, GrupoUsuHorLaboralTO> slickGrid,
            Identity<HorarioLaboralEntity> horarioLaboral) {
        super(GrupoUsuHorLaboral.class, GrupoUsuHorLaboralEntity.class, slickGrid, new SlickGridCommandEntity(slickGrid));
        this.horarioLaboral = horarioLaboral;
    }

}
