/*
 * Wraps a stored GrupoUsuHorLaboral row, which links a user group to a working-hours record, and
 * exposes both related records as wrapper entities and as plain ids. The id setters load the
 * record by primary key through the Repository and pass it to the matching entity setter, which
 * stores the underlying database object through EntityHelper. Getters that read through the group
 * return zero or null when no group is set.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.grupousuhorlaboral.model;

import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Repository;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuHorLaboral;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.grupousuario.model.GrupoUsuarioEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.model.HorarioLaboralEntity;

public class GrupoUsuHorLaboralEntity extends AEntity<GrupoUsuHorLaboral> {

    public GrupoUsuHorLaboralEntity(GrupoUsuHorLaboral dbEntity) {
        super(dbEntity);
    }

    public GrupoUsuHorLaboralEntity() {
        super(new GrupoUsuHorLaboral());
    }

    /**
     * An unset working-hours link reads as id 0 rather than null.
     */
    public Long getIdHorarioLaboral() {
        return dbEntity.getHorarioLaboral() != null ? dbEntity.getHorarioLaboral().getPK() : 0l;
    }
	
	public Long getIdGrupoUsuario() {
		return dbEntity.getGrupoUsuario() != null ? dbEntity.getGrupoUsuario().getPK() : 0l;
	}
	
	public String getDescricao() {
		return dbEntity.getGrupoUsuario() != null ? dbEntity.getGrupoUsuario().getDescricao() : null;
	}
	
	public byte getSituacao() {
		return dbEntity.getGrupoUsuario() != null ? dbEntity.getGrupoUsuario().getIdnAtivo() : 0;
	}

    /**
     * The flag is stored on this link row itself, yet it is read only when a group is set; with no
     * group this returns 0 whatever value is stored.
     */
    public byte getIdnBloquearAcesso() {
        return dbEntity.getGrupoUsuario() != null ? dbEntity.getIdnBloquearAcesso() : 0;
    }

	public HorarioLaboralEntity getHorarioLaboral() {
		return EntityHelper.getEntity(dbEntity.getHorarioLaboral(), HorarioLaboralEntity.class);
	}

    public void setHorarioLaboral(HorarioLaboralEntity horarioLaboral) {
        dbEntity.setHorarioLaboral(EntityHelper.getDbEntity(horarioLaboral));
    }

    public GrupoUsuarioEntity getGrupoUsuario() {
		return EntityHelper.getEntity(dbEntity.getGrupoUsuario(), GrupoUsuarioEntity.class);
	}

    public void setGrupoUsuario(GrupoUsuarioEntity grupoUsuario) {
		dbEntity.setGrupoUsuario(EntityHelper.getDbEntity(grupoUsuario));
	}

    public void setIdnBloquearAcesso(byte idnBloquearAcesso) {
        dbEntity.setIdnBloquearAcesso(idnBloquearAcesso);
    }
	
	/**
	 * A null id is ignored and leaves the current group as it was; any other id is looked up by
	 * primary key and the result of getByPk is stored.
	 */
	public void setIdGrupoUsuario(Long idGrupoUsuario) {
		if (idGrupoUsuario != null) {
			setGrupoUsuario(Repository.get(GrupoUsuarioEntity.class).getByPk(idGrupoUsuario));
		}
	}
    
	public void setIdHorarioLaboral(Long idHorariolaboral) {
		if (idHorariolaboral != null) {
			setHorarioLaboral(Repository.get(HorarioLaboralEntity.class).getByPk(idHorariolaboral));
		}
	}
}
