/*
 * Saves an agenda entry and its event as one unit. It first runs OnBeforeGravaAgendaBO and
 * validates both objects, then persists the Agenda, copies its key onto the Evento and persists
 * the Evento. A new agenda is detected by a PK of 0. In that case the two objects are linked
 * before saving, and afterwards the agenda is persisted again and linked to the user.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.modulo.agendav2.api.bo.OnBeforeGravaAgendaBO;
import com.dorrotec.sim3g.modulo.agendav2.api.bo.VinculaAgendaComUsuarioBO;
import com.dorrotec.sim3g.modulo.agendav2.api.validacao.AgendaEventoValidacaoLogica;
import com.dorrotec.sim3g.validation.api.entity.EventoValidacao;
import com.dorrotec.validation.api.CompositeValidation;

public class GravaEventoBO implements ICommand {

	/* (non-Javadoc)
	 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
	 */
	public void execute(Context contexto) throws Exception {
		Agenda agenda = (Agenda)contexto.get("AGENDA");
		Evento evento = (Evento)contexto.get("EVENTO");
		
		new OnBeforeGravaAgendaBO().execute(contexto);
		
		// This must be read before the first persist, since persisting is what gives the agenda a
		// non-zero key.
		boolean novoevento = agenda.getPK()==0;
		if (novoevento) {
			agenda.setEvento(evento);
			evento.setAgenda(agenda);			
		}
		
		
		CompositeValidation cv = new CompositeValidation();
		cv.add(new AgendaEventoValidacaoLogica(), agenda);
		cv.add(new EventoValidacao(), evento);
		// Validation runs before any persist call, so both rules are applied while nothing has
		// been written yet.
		cv.performValidation();		

		//Persistencia
		DAOFactory.getDao(Agenda.class).persist(agenda);
		
		// Event and agenda share the same key value, so the agenda has to be persisted first. For
		// example, if the agenda is saved with PK 42, the event is saved with PK 42.
		evento.setPK(agenda.getPK());
		
		DAOFactory.getDao(Evento.class).persist(evento);
		
		if (novoevento) {
			DAOFactory.getDao(Agenda.class).persist(agenda);
			new VinculaAgendaComUsuarioBO().execute(contexto);
		}	
	}

}
