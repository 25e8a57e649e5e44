/*
 * Saves horário laboral rows edited in a slick grid by extending the generic grid entity DAO with
 * handling for the rows that hang off each horário. On persist, the base save runs first. Then,
 * inside one transaction, the stored day-of-week rows are swapped for the ones on the entity and
 * the entity's user links are added. On remove, the day, user, user-group and ANS child rows are
 * removed in one committed transaction, and only then does the base class remove the parent by id.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Repository;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;
import com.dorrotec.sim3g.modulo.agendav2.api.to.HorarioLaboralTO;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.anshorariolaboral.model.ANSHorarioLaboralEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.diasemanalaboral.model.DiaSemanaLaboralEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.diasemanalaboral.query.DiaSemanaLaboralQueryBuilder;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.grupousuhorlaboral.model.GrupoUsuHorLaboralEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.model.HorarioLaboralEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.usuariohorariolaboral.model.UsuarioHorarioLaboralEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommandEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponentEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridEntityDAO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

/**
 * DAO responsável por gerenciar a persistência dos dados do grid de horário laboral
 */
public class HorarioLaboralGridDAO extends SlickGridEntityDAO<HorarioLaboralEntity, HorarioLaboral, HorarioLaboralTO> {

    /**
     * Passes the database model and entity classes to the base DAO, together with a command built
     * on the same grid, so that saves and removals act on that grid's rows.
     */
    public HorarioLaboralGridDAO(SlickGridComponentEntity<HorarioLaboralEntity, HorarioLaboral, HorarioLaboralTO> slickGrid) {
        super(HorarioLaboral.class, HorarioLaboralEntity.class, slickGrid, new SlickGridCommandEntity(slickGrid));
    }

    /**
     * Called by the base DAO for each row it saves; any DAOException or ValidationException thrown
     * here reaches the caller before commitTransaction runs.
     */
    @Override
    protected void persist(HorarioLaboralEntity horarioLaboral) throws DAOException, ValidationException {
        // The base save runs before beginTransaction is called here, so the horário itself is
        // handled by the base class before its child rows are touched.
        super.persist(horarioLaboral);

        DAOFactory.getFactory().beginTransaction();

        DiaSemanaLaboralQueryBuilder query = new DiaSemanaLaboralQueryBuilder();
        query.horarioLaboral(horarioLaboral);
        // The stored days are read before the adds below, so the list holds only the rows saved
        // before this call; reading it after the adds would pick up the new days and remove them
        // too.
        List<DiaSemanaLaboralEntity> oldList = query.getEntityList();
        List<DiaSemanaLaboralEntity> diaSemanaLaboralList = horarioLaboral.getDiaSemanaLaboralList();
        for (DiaSemanaLaboralEntity diaNovo : diaSemanaLaboralList) {
            Repository.get(DiaSemanaLaboralEntity.class).add(diaNovo);
        }
        for (DiaSemanaLaboralEntity old : oldList) {
            Repository.get(DiaSemanaLaboralEntity.class).remove(old);
        }

        List<UsuarioHorarioLaboralEntity> usuarioHorarioLaboralList = horarioLaboral.getUsuarioHorarioLaboralList();
        // User links are optional here: a null or empty list skips the adds, and existing user
        // links are left as they are.
        if (usuarioHorarioLaboralList != null && usuarioHorarioLaboralList.size() > 0) {
            for (UsuarioHorarioLaboralEntity uhl : usuarioHorarioLaboralList) {
                Repository.get(UsuarioHorarioLaboralEntity.class).add(uhl);
            }
        }

        DAOFactory.getFactory().commitTransaction();
    }

    /**
     * Loads the horário by its primary key before the transaction starts, so its child lists can
     * be read and deleted ahead of the parent.
     */
    @Override
    protected void remove(Long id) throws DAOException {
        HorarioLaboralEntity horarioLaboral = Repository.get(entityClass).getByPk(id);
        DAOFactory.getFactory().beginTransaction();
        // Each of the four child lists may be null or empty, and is then skipped; otherwise every
        // row in it is removed.
        List<DiaSemanaLaboralEntity> diaSemanaLaboralList = horarioLaboral.getDiaSemanaLaboralList();
        if (diaSemanaLaboralList != null && diaSemanaLaboralList.size() > 0) {
            for (DiaSemanaLaboralEntity dsl : diaSemanaLaboralList) {
                Repository.get(DiaSemanaLaboralEntity.class).remove(dsl);
            }
        }

        List<UsuarioHorarioLaboralEntity> usuarioHorLabList = horarioLaboral.getUsuarioHorarioLaboralList();
        if (usuarioHorLabList != null && usuarioHorLabList.size() > 0) {
            for (UsuarioHorarioLaboralEntity uhl : usuarioHorLabList) {
                Repository.get(UsuarioHorarioLaboralEntity.class).remove(uhl);
            }
        }

        List<GrupoUsuHorLaboralEntity> grupoUsuHorLabList = horarioLaboral.getGrupoUsuHorLaboralList();
        if (grupoUsuHorLabList != null && grupoUsuHorLabList.size() > 0) {
            for (GrupoUsuHorLaboralEntity guhl : grupoUsuHorLabList) {
                Repository.get(GrupoUsuHorLaboralEntity.class).remove(guhl);
            }
        }

        List<ANSHorarioLaboralEntity> ansHorarioLaboralList = horarioLaboral.getAnsHorarioLaboralList();
        if (ansHorarioLaboralList != null && ansHorarioLaboralList.size() > 0) {
            for (ANSHorarioLaboralEntity ahl : ansHorarioLaboralList) {
                Repository.get(ANSHorarioLaboralEntity.class).remove(ahl);
            }
        }

        // The child rows are committed before super.remove deletes the parent, so the parent is
        // never deleted while rows that point to it remain.
        DAOFactory.getFactory().commitTransaction();
        super.remove(id);
    }
}
