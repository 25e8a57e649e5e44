/*
 * Persists each EventoParticipanteCliente in PARTICIPANTECLILIST and appends it to the client list
 * of the event in EVENTO. The dao field is set only in execute, so adicionaVinculo needs execute
 * to have run first on the same instance.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.participantes;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEventoParticipanteClienteDAO;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteCliente;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VinculaParticipantesClientesEventoBO implements ICommand {
	private IEventoParticipanteClienteDAO dao;

	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
		Evento evento = (Evento) contexto.get("EVENTO");
		List participantes = (List) contexto.get("PARTICIPANTECLILIST");
		dao = (IEventoParticipanteClienteDAO) DAOFactory.getDao(EventoParticipanteCliente.class);
		adicionaVinculo(evento, participantes);
	}

	@SuppressWarnings("unchecked")
	public void adicionaVinculo(Evento evento, List participantes) throws Exception {
		// A null list on the event is replaced by an empty one sized for the incoming links; a
		// null participantes fails at this size call.
		if (evento.getEventoParticipanteClienteList() == null) {
			evento.setEventoParticipanteClienteList(new ArrayList(participantes
					.size()));
		}
		Iterator it = participantes.iterator();
		while (it.hasNext()) {
			EventoParticipanteCliente evt = (EventoParticipanteCliente) it.next();
			// Each link is saved before it is appended, with no duplicate check and no count
			// update.
			dao.persist(evt);
			evento.getEventoParticipanteClienteList().add(evt);
		}
	}

}
