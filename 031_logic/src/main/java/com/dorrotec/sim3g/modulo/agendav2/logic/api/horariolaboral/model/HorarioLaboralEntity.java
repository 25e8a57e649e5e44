/*
 * Wraps a stored HorarioLaboral row describing a working schedule, with getters and setters that
 * read and write the underlying database object directly. The child collections (weekdays, ANS
 * links, user links and group links) come back as newly built lists of wrapper entities. The add
 * methods first point the child back at this schedule and then place its database object in the
 * row's own list. HorarioLaboralParser replaces the weekday set by calling clearDiasSemanaLaboral
 * and then addDiaSemanaLaboral once for each day.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.model;

import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.sim3g.entity.api.model.DiaSemanaLaboral;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuHorLaboral;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.UsuarioHorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.chamado.ANSHorarioLaboral;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.anshorariolaboral.model.ANSHorarioLaboralEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.diasemanalaboral.model.DiaSemanaLaboralEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.grupousuhorlaboral.model.GrupoUsuHorLaboralEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.usuariohorariolaboral.model.UsuarioHorarioLaboralEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Entity class for HorarioLaboral records from the DB
 *
 */
public class HorarioLaboralEntity extends AEntity<HorarioLaboral> {
	
	public HorarioLaboralEntity(HorarioLaboral dbEntity) {
		super(dbEntity);
	}
	
	public HorarioLaboralEntity() {
		super(new HorarioLaboral());
	}
	
	public String getDescricao() {
		return dbEntity.getDescricao();
	}

	public String getHoraInicio() {
		return dbEntity.getHoraInicio();
	}
	
	public String getHoraFim() {
		return dbEntity.getHoraFim();
	}
	
	public byte getIdnBancoHoras() {
		return dbEntity.getIdnBancoHoras();
	}
	
	public byte getIdnHoraExtra() {
		return dbEntity.getIdnHoraExtra();
	}
	
	public long getOrdem() {
		return dbEntity.getOrdem();
	}

    /**
     * Builds a new list on each call, so adding to or removing from the returned list does not
     * change the stored row; a null stored list gives an empty list, never null. The three getters
     * below follow the same copy-and-wrap pattern.
     */
    public List<DiaSemanaLaboralEntity> getDiaSemanaLaboralList() {
        List<DiaSemanaLaboralEntity> retorno = new ArrayList<DiaSemanaLaboralEntity>();
        List<DiaSemanaLaboral> list = dbEntity.getDiaSemanaLaboralList();
        if (list != null) {
            for (DiaSemanaLaboral diaSemanaLaboral : list) {
                retorno.add(EntityHelper.getEntity(diaSemanaLaboral, DiaSemanaLaboralEntity.class));
            }
        }
        return retorno;
    }
    
    public List<ANSHorarioLaboralEntity> getAnsHorarioLaboralList() {
        List<ANSHorarioLaboralEntity> retorno = new ArrayList<ANSHorarioLaboralEntity>();
        List<ANSHorarioLaboral> list = dbEntity.getAnsHorarioLaboralList();
        if (list != null) {
            for (ANSHorarioLaboral ANS : list) {
                retorno.add(EntityHelper.getEntity(ANS, ANSHorarioLaboralEntity.class));
            }
        }
        return retorno;
    }
    
    public List<UsuarioHorarioLaboralEntity> getUsuarioHorarioLaboralList() {
        List<UsuarioHorarioLaboralEntity> retorno = new ArrayList<UsuarioHorarioLaboralEntity>();
        List<UsuarioHorarioLaboral> list = dbEntity.getUsuarioHorarioLaboralList();
        if (list != null) {
            for (UsuarioHorarioLaboral uhl : list) {
                retorno.add(EntityHelper.getEntity(uhl, UsuarioHorarioLaboralEntity.class));
            }
        }
        return retorno;
    }
    
    public List<GrupoUsuHorLaboralEntity> getGrupoUsuHorLaboralList() {
        List<GrupoUsuHorLaboralEntity> retorno = new ArrayList<GrupoUsuHorLaboralEntity>();
        List<GrupoUsuHorLaboral> list = dbEntity.getGrupoUsuHorLaboralList();
        if (list != null) {
            for (GrupoUsuHorLaboral uhl : list) {
                retorno.add(EntityHelper.getEntity(uhl, GrupoUsuHorLaboralEntity.class));
            }
        }
        return retorno;
    }
	
	public void setDescricao(String descricao) {
		dbEntity.setDescricao(descricao);
	}

	public void setHoraInicio(String horaInicio) {
		dbEntity.setHoraInicio(horaInicio);
	}
	
	public void setHoraFim(String horaFim) {
		dbEntity.setHoraFim(horaFim);
	}
	
	public void setIdnBancoHoras(byte idnBancoHoras) {
		dbEntity.setIdnBancoHoras(idnBancoHoras);
	}
	
	public void setIdnHoraExtra(byte idnHoraExtra) {
		dbEntity.setIdnHoraExtra(idnHoraExtra);
	}
	
	public void setOrdem(long ordem) {
		dbEntity.setOrdem(ordem);
	}
	
    /**
     * Sets the child's back-reference to this schedule first. When the stored list is null it
     * creates one with initial capacity 1, so EntityHelper.addToList always receives a list.
     */
    public void addDiaSemanaLaboral(DiaSemanaLaboralEntity entity) {
        entity.setHorarioLaboral(this);
        if (dbEntity.getDiaSemanaLaboralList() == null) {
            dbEntity.setDiaSemanaLaboralList(new ArrayList<DiaSemanaLaboral>(1));
        }
        EntityHelper.addToList(entity, dbEntity.getDiaSemanaLaboralList());
    }
    
    /**
     * Follows the same steps as addDiaSemanaLaboral for user links: back-reference first, then a
     * list created on demand, then the add.
     */
    public void addUsuarioHorarioLaboral(UsuarioHorarioLaboralEntity entity) {
        entity.setHorarioLaboral(this);
        if (dbEntity.getUsuarioHorarioLaboralList() == null) {
            dbEntity.setUsuarioHorarioLaboralList(new ArrayList<UsuarioHorarioLaboral>(1));
        }
        EntityHelper.addToList(entity, dbEntity.getUsuarioHorarioLaboralList());
    }



	/**
	 * Swaps in a new empty list instead of clearing the existing one, so a list reference taken
	 * earlier from the database object keeps its old contents. Callers rebuild the weekday set
	 * with addDiaSemanaLaboral afterwards.
	 */
	public void clearDiasSemanaLaboral() {
		dbEntity.setDiaSemanaLaboralList(new ArrayList<DiaSemanaLaboral>(0));
	}	
}
