/*
 * Builds AgendaImagemEntity instances from an AgendaImagem row, from nothing, or from a bare key.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.AgendaImagem;

public class AgendaImagemEntityFactory implements IFactory<AgendaImagem>{

	@Override
	public IEntity<?> createFrom(AgendaImagem ai) {
		AgendaImagemEntity entity = null;
		// A null row yields null, not an empty entity.
		if(ai == null) {
			entity = null;
		} else {
			Identity<AgendaEntity> agenda = Identity.createFrom(ai.getAgenda());
			entity = new AgendaImagemEntity(ai.getPK(), ai.getDescricao(), ai.getImagem(), agenda, ai.getOrdem());
		}
		return entity;
	}

	public AgendaImagemEntity createNew() {
		return new AgendaImagemEntity();
	}

	public AgendaImagemEntity create(Identity<AgendaImagemEntity> idEntity) {
		// Only the key is taken. idEntity must not be null, because longValue is called on it.
		return new AgendaImagemEntity( idEntity.longValue() );
	}
}
