/*
 * Persists the grid of user-to-schedule links by extending the generic SlickGridEntityDAO, whose
 * save and getDeletedSuccessList the facade's gravarUsuarioHorarioLaboral calls. The subclass
 * supplies the persistent and entity classes, the grid and a command built on that same grid, and
 * keeps the schedule identity it was given.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.usuariohorariolaboral.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.UsuarioHorarioLaboral;
import com.dorrotec.sim3g.modulo.agendav2.api.to.UsuarioHorarioLaboralTO;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.model.HorarioLaboralEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.usuariohorariolaboral.model.UsuarioHorarioLaboralEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommandEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponentEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridEntityDAO;

public class UsuarioHorarioLaboralGridDAO extends SlickGridEntityDAO<UsuarioHorarioLaboralEntity, UsuarioHorarioLaboral, UsuarioHorarioLaboralTO>
{
    private Identity<HorarioLaboralEntity> horarioLaboral;

    public UsuarioHorarioLaboralGridDAO( 
            SlickGridComponentEntity<UsuarioHorarioLaboralEntity, UsuarioHorarioLaboral, UsuarioHorarioLaboralTO> slickGrid, 
            Identity<HorarioLaboralEntity> horarioLaboral )
    {
        // The command and the DAO are built on one grid instance, so both act on the same pending
        // changes.
        super(UsuarioHorarioLaboral.class, 
                UsuarioHorarioLaboralEntity.class, 
                    slickGrid, new SlickGridCommandEntity<>(slickGrid));
        this.horarioLaboral = horarioLaboral;
    }
}
