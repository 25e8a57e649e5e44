/*
 * Removes one client participant and/or one third-party participant from the context's EVENTO.
 * Each one is dropped from the event's in-memory list, deleted through its own DAO, and then the
 * event is persisted again.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteCliente;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteTerc;
import com.dorrotec.util.api.EntityListUtils;

public class ExcluirEventoParticipanteBO implements ICommand {

	
	public void execute(Context contexto) throws Exception {
		EventoParticipanteCliente evc = (EventoParticipanteCliente)contexto.getUnsafe("EVENTOPARTICIPANTECLIENTE");
		EventoParticipanteTerc evt = (EventoParticipanteTerc)contexto.getUnsafe("EVENTOPARTICIPANTETERCEIRO");
		// When neither participant is present the command returns before reading EVENTO.
		if (evc==null && evt==null)
			return;
		
		Evento evento = (Evento)contexto.get("EVENTO");
		
		if (evc!=null) {
			// Dropping the entity from the event's list before persisting the event keeps the
			// saved list in step with the deleted row.
			EntityListUtils.removeEntityFromList(evc, evento.getEventoParticipanteClienteList());
			DAOFactory.getDao(EventoParticipanteCliente.class).remove(evc);
			DAOFactory.getDao(Evento.class).persist(evento);
		}
		// If both participants are present, this branch also runs, so the event is persisted a
		// second time.
		if (evt!=null) {
			EntityListUtils.removeEntityFromList(evt, evento.getEventoParticipanteTercList());
			DAOFactory.getDao(EventoParticipanteTerc.class).remove(evt);
			DAOFactory.getDao(Evento.class).persist(evento);
		}
			
	}

}
