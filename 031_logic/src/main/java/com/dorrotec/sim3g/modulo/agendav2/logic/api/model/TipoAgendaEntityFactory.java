/*
 * Builds TipoAgendaEntity instances. createFrom copies a stored TipoAgenda and returns null for
 * null input. create makes a placeholder for an id with empty strings, no image and flag 0.
 * createNew returns an empty entity with pk 0.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TipoAgenda;

/**
 * Fabricador de instâncias de TipoAgendaEntity
 */
public class TipoAgendaEntityFactory implements IFactory<TipoAgenda> {

	@Override
	public IEntity<?> createFrom(TipoAgenda tipoAgenda) {
		return tipoAgenda == null ? null : new TipoAgendaEntity(tipoAgenda.getIdTipoAgenda(), tipoAgenda.getDescricao(),
				tipoAgenda.getSglTipoAgenda(),tipoAgenda.getImagem(), tipoAgenda.getIdnAtivo());
	}

	public TipoAgendaEntity create(Identity<TipoAgendaEntity> id) {
		return new TipoAgendaEntity(id.longValue(), "", "", null, (byte) 0);
	}
	
	public TipoAgendaEntity createNew() {
		return new TipoAgendaEntity();
	}
}
