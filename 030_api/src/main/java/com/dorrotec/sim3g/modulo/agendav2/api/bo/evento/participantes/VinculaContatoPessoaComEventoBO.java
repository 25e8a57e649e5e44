/*
 * Links one ContatoPessoa from CONTATOPESSOA to the event in EVENTO as a third-party participant
 * and refuses a link the DAO already finds. It then updates the event's third-party count and
 * saves the event.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.participantes;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEventoParticipanteTercDAO;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteTerc;

import java.util.List;

public class VinculaContatoPessoaComEventoBO implements ICommand {

	@SuppressWarnings("unused")
	public void execute(Context contexto) throws Exception {	 
		Evento evento = (Evento) contexto.get("EVENTO");
		ContatoPessoa cp = (ContatoPessoa) contexto.get("CONTATOPESSOA");
		IEventoParticipanteTercDAO dao = (IEventoParticipanteTercDAO) DAOFactory.getDao(EventoParticipanteTerc.class);
		EventoParticipanteTerc terceiro = dao.busca(evento, cp);
		// The exception carries a message key and is thrown before anything is written.
		if(terceiro != null) {
			throw new DAOException("agenda.evento.participantes.terceiro.javinculado");
		}
		terceiro = new EventoParticipanteTerc();
		terceiro.setContatoPessoa(cp);
		terceiro.setEvento(evento);
		dao.persist(terceiro);
		List terceiros = evento.getEventoParticipanteTercList();
		// The count is the event's list size plus the link just saved, so 4 existing links give 5;
		// the new link is not added to that list here.
		evento.setNumeroParticipantesTerceiros(terceiros.size() + 1);
		DAOFactory.getDao(Evento.class).persist(evento);
	}

}
