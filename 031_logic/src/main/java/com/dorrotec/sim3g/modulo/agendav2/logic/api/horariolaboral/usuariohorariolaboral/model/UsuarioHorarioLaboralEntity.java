/*
 * Wraps a UsuarioHorarioLaboral record, which ties a user to a work schedule with a block-access
 * flag, and exposes it as entity objects and flat values. Getters read through the wrapped record:
 * they turn linked records into HorarioLaboralEntity or UsuarioEntity via EntityHelper, and pull
 * the user's name, login, active flag and access-profile description straight from the linked
 * user. Setters go the other way and unwrap entities back to records. The id setters first load
 * the entity by primary key through Repository and then hand it to the entity setters.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.usuariohorariolaboral.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Repository;
import com.dorrotec.sim3g.entity.api.model.UsuarioHorarioLaboral;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.model.HorarioLaboralEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.aentity.UsuarioEntity;

/**
 * Model Definition
 *
 */
public class UsuarioHorarioLaboralEntity extends AEntity<UsuarioHorarioLaboral>
{
    /**
     * Construtor Simples
     * @param usuarioHorarioLaboral
     */
    public UsuarioHorarioLaboralEntity(UsuarioHorarioLaboral usuarioHorarioLaboral)
    {
        super(usuarioHorarioLaboral);
    }

    public UsuarioHorarioLaboralEntity()
    {
        // Starts from a fresh, empty record, so nothing is linked until the setters run.
        super(new UsuarioHorarioLaboral());
    }

    /**
     * Getter
     */
    public HorarioLaboralEntity getHorarioLaboral()
    {
        return EntityHelper.getEntity(dbEntity.getHorarioLaboral(),HorarioLaboralEntity.class);
    }

    /**
     * Getter
     */
    public Long getIdHorarioLaboral() throws DAOException
    {
        // Returns 0, not null, when no schedule is linked, unlike getIdUsuario, which returns null
        // in that case.
        return (dbEntity.getHorarioLaboral() != null) ? dbEntity.getHorarioLaboral().getPK() : 0;
    }

    /**
     * Getter
     */
    public byte getIdnBloquearAcesso()
    {
        return dbEntity.getIdnBloquearAcesso();
    }

    /**
     * Getter
     */
    public UsuarioEntity getUsuario()
    {
        return EntityHelper.getEntity(dbEntity.getUsuario(),UsuarioEntity.class);
    }

    /**
     * Getter
     */
    public Long getIdUsuario()
    {
        return (this.dbEntity.getUsuario() != null) ? this.dbEntity.getUsuario().getPK() : null;
    }

    /**
     * Getter
     */
    public String getNome()
    {
        return (this.dbEntity.getUsuario() != null) ? this.dbEntity.getUsuario().getNome() : null;
    }

    /**
     * Getter
     */
    public String getLogin()
    {
        return (this.dbEntity.getUsuario() != null) ? this.dbEntity.getUsuario().getLogin() : null;
    }

    /**
     * Getter
     */
    public byte getSituacao()
    {
        // Returns 0 when no user is linked, so a missing user reads the same as a user whose flag
        // is 0.
        return (this.dbEntity.getUsuario() != null) ? this.dbEntity.getUsuario().getIdnAtivo() : 0;
    }

    /**
     * Getter
     */
    public String getPerfilAcesso()
    {
        // Null when either the user or its access profile is missing.
        return (this.dbEntity.getUsuario() != null && this.dbEntity.getUsuario().getPerfilAcesso() != null) ?
                this.dbEntity.getUsuario().getPerfilAcesso().getDescricao() : null;
    }

    /**
     * Setter
     */
    public void setHorarioLaboral(HorarioLaboralEntity horarioLaboral)
    {
        this.dbEntity.setHorarioLaboral(EntityHelper.getDbEntity(horarioLaboral));
    }

    /**
     * Setter
     */
    public void setIdHorarioLaboral(Long idHorariolaboral)
    {
        // A null id is ignored and the current schedule link is kept; otherwise the schedule is
        // fetched by key and stored.
        if(idHorariolaboral != null)
        {
            setHorarioLaboral(Repository.get(HorarioLaboralEntity.class).getByPk(idHorariolaboral));
        }
    }

    /**
     * Setter
     */
    public void setIdUsuario(Long idUsuario)
    {
        // Same rule as setIdHorarioLaboral: a null id leaves the user link as it is.
        if(idUsuario != null)
        {
            setUsuario(Repository.get(UsuarioEntity.class).getByPk(idUsuario));
        }
    }
    /**
     * Setter
     */
    public void setUsuario(UsuarioEntity usuarioEntity)
    {
        this.dbEntity.setUsuario(EntityHelper.getDbEntity(usuarioEntity));
    }

    /**
     * Setter
     */
    public void setIdnBloquearAcesso(byte idnBloquearAcesso) {
        this.dbEntity.setIdnBloquearAcesso(idnBloquearAcesso);
    }
}
