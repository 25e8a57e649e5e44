/*
 * Builds AgendaLembreteEntity instances from an AgendaLembrete row, from a bare key, or empty.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.AgendaLembrete;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class AgendaLembreteEntityFactory implements IFactory<AgendaLembrete> {

	@Override
	public IEntity<?> createFrom(AgendaLembrete al) {
		AgendaLembreteEntity entity = null;
		// A null row yields null.
		if (al == null) {
			entity = null;
		} else {
			Identity<UsuarioEntity> idUsuario = null;
			Identity<AgendaEntity> idAgenda = null;
			// The user and agenda ids are built only when that association is set. Otherwise they
			// stay null.
			if (al.getUsuario() != null) {
				idUsuario = Identity.createFrom(al.getUsuario().getPK());
			}
			if (al.getAgenda() != null) {
				idAgenda = Identity.createFrom(al.getAgenda().getPK());
			}
			// idTempoLembrete is passed as 0, so an entity loaded here and saved unchanged makes
			// add look up TempoLembrete with key 0.
			entity = new AgendaLembreteEntity(al.getIdAgendaLembrete(), idUsuario, idAgenda, al.getTempo(), al.getDescricaoTempo(),
					al.getHoraLembrete(), al.getDataLembrete(), al.getIdnEmail(), al.getIdnMensagem(), 0);
		}
		return entity;
	}

	public AgendaLembreteEntity create(Identity<AgendaLembreteEntity> id) {
		// Key-only entity with empty strings, null references and date, and zero flags.
		return new AgendaLembreteEntity(id.longValue(), null, null, "", "", "", null, (byte)0, (byte)0, 0);
	}

	public AgendaLembreteEntity createNew() {
		return new AgendaLembreteEntity();
	}

}
