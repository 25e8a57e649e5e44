/*
 * Converts between UsuarioHorarioLaboral rows and UsuarioHorarioLaboralEntity objects, which link
 * a user to a horario laboral. The links are held only as Identity references. createFrom is the
 * IFactory hook that copies a row into an entity. create builds an entity from identities and is
 * what the repository uses for query results.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.UsuarioHorarioLaboral;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class UsuarioHorarioLaboralEntityFactory implements IFactory<UsuarioHorarioLaboral>{

	public UsuarioHorarioLaboralEntity createNew() {
        return new UsuarioHorarioLaboralEntity();
    }
	
	@Override
	public IEntity<?> createFrom(UsuarioHorarioLaboral usuarioHorarioLaboral) {
		UsuarioHorarioLaboralEntity entity = null;  
		
        if (usuarioHorarioLaboral != null) {  
        	
            entity = new UsuarioHorarioLaboralEntity();  
            
            entity.pk = usuarioHorarioLaboral.getPK();
             
            Identity<HorarioLaboralEntity> horarioLaboral = null;
            if(usuarioHorarioLaboral.getHorarioLaboral() != null){
            	horarioLaboral = Identity.createFrom(usuarioHorarioLaboral.getHorarioLaboral().getPK());
            }
            entity.horarioLaboral = horarioLaboral;
            
            Identity<UsuarioEntity> usuario = null;
            if(usuarioHorarioLaboral.getUsuario() != null){
            	usuario = Identity.createFrom(usuarioHorarioLaboral.getUsuario().getPK());
            }
            entity.usuario = usuario;
        }  
          
        return entity;  
	}
	
	public UsuarioHorarioLaboralEntity create(Identity<UsuarioHorarioLaboralEntity> id, Identity<HorarioLaboralEntity> horarioLaboral, Identity<UsuarioEntity> usuario) {
		
		// A null id becomes pk 0L. The repository's remove treats 0L as "no pk" and falls back to
		// matching by user.
		return new UsuarioHorarioLaboralEntity(id != null ? id.longValue() : 0L, horarioLaboral, usuario);
	
	}

}
