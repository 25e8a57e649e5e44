/*
 * Persists each EventoParticipanteTerc in PARTICIPANTETERCLIST and appends it to the third-party
 * list of the event in EVENTO. The daoTerc field is set only in execute, so adicionaVinculo needs
 * execute to have run first on the same instance.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.participantes;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEventoParticipanteTercDAO;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteTerc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VinculaParticipantesTerceirosEventoBO implements ICommand {
	private IEventoParticipanteTercDAO daoTerc;

	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
		Evento evento = (Evento) contexto.get("EVENTO");
		// When CriaParticipanteTerceiroListBO runs first, this holds a list, possibly empty, of
		// links not yet on the event.
		List participantesTerc = (List) contexto.get("PARTICIPANTETERCLIST");
		daoTerc = (IEventoParticipanteTercDAO) DAOFactory.getDao(EventoParticipanteTerc.class);
		adicionaVinculo(evento, participantesTerc);
	}

	@SuppressWarnings("unchecked")
	public void adicionaVinculo(Evento evento, List participantes) throws Exception {
		if (evento.getEventoParticipanteTercList() == null) {
			evento.setEventoParticipanteTercList(new ArrayList(participantes
					.size()));
		}
		Iterator it = participantes.iterator();
		while (it.hasNext()) {
			EventoParticipanteTerc evt = (EventoParticipanteTerc) it.next();
			daoTerc.persist(evt);
			// Appending to the event's own list lets a later CriaParticipanteTerceiroListBO check
			// treat these contacts as already linked.
			evento.getEventoParticipanteTercList().add(evt);
		}
	}

}
