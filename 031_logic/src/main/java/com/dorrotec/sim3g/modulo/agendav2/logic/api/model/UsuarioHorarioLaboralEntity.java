/*
 * Links a work schedule to a user through Identity references instead of loaded objects. Apart
 * from the package-private fields, the values are set only through the constructor and exposed
 * through getters.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

/**
 * Entidade que representa os horarios laborais dos usuarios
 */
public class UsuarioHorarioLaboralEntity implements IEntity<UsuarioHorarioLaboralEntity>{

	long pk;
	Identity<HorarioLaboralEntity> horarioLaboral;
	Identity<UsuarioEntity> usuario;

	public Identity<UsuarioHorarioLaboralEntity> getId() {
		// The identity wraps pk, which is zero for an instance made with the no-argument
		// constructor.
		return new Identity<UsuarioHorarioLaboralEntity>(pk);
	}

	public UsuarioHorarioLaboralEntity() {		
	}

	public UsuarioHorarioLaboralEntity(long pk, Identity<HorarioLaboralEntity> horarioLaboral, Identity<UsuarioEntity> usuario) {
		super();
		this.pk = pk;
		this.horarioLaboral = horarioLaboral;
		this.usuario = usuario;
	}

	public long getPk() {
		return pk;
	}

	public Identity<HorarioLaboralEntity> getHorarioLaboral() {
		return horarioLaboral;
	}
	
	public Identity<UsuarioEntity> getUsuario() {
		return usuario;
	}
	
	
}
