/*
 * Saves the agenda entry found in the context under "AGENDA". A pre-save step may first fill in
 * its creator, a missing conclusion date defaults to the start date, and the event and appointment
 * validation rules are checked together before the entry is persisted. Only entries that were
 * unsaved beforehand are then linked to the "USUARIO" user.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.agendav2.api.validacao.AgendaCompromissoValidacaoLogica;
import com.dorrotec.sim3g.modulo.agendav2.api.validacao.AgendaEventoValidacaoLogica;
import com.dorrotec.validation.api.CompositeValidation;

public class GravaAgendaBO implements ICommand {

	@SuppressWarnings("unchecked")
	@Override
	public void execute(Context contexto) throws Exception {
		
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		Agenda agenda = (Agenda) contexto.get("AGENDA");
		
		new OnBeforeGravaAgendaBO().execute(contexto);
		
		if (agenda.getDataConclusao() == null ) {
			agenda.setDataConclusao(agenda.getData());
		}
		
		// This is read before persist because the link step below depends on whether the key was
		// zero before saving.
		boolean agendaNova = (agenda.getPK() == 0);
		
		CompositeValidation cv = new CompositeValidation();
		
		cv.add(new AgendaEventoValidacaoLogica(), agenda);
		
		cv.add(new AgendaCompromissoValidacaoLogica(), agenda);
		
		cv.performValidation();
		
		DAOFactory.getDao(Agenda.class).persist(agenda);
		
		if (agendaNova) {
			new VinculaAgendaComUsuarioBO().execute(contexto);
		}
	}

}
