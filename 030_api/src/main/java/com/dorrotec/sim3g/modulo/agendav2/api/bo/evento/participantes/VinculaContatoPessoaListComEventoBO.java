/*
 * Links each ContatoPessoa in CONTATOPESSOALIST to the event in EVENTO, persisting a link only
 * where the DAO finds none. It then stores the new third-party total on the event and saves it.
 * Only links created in this run go to EVENTOPARTICIPANTETERCLIST.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.participantes;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEventoParticipanteTercDAO;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteTerc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VinculaContatoPessoaListComEventoBO implements ICommand {

	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
		Evento evento = (Evento) contexto.get("EVENTO");
		IEventoParticipanteTercDAO dao = (IEventoParticipanteTercDAO) DAOFactory.getDao(EventoParticipanteTerc.class);
		List contatoPessoaList = (List)contexto.get("CONTATOPESSOALIST");
		List eventoParticipanteTercList = new ArrayList();
		// The total starts from the links already on the event and grows by one per new link: 3
		// existing links plus 4 contacts, 2 of them new, give 5.
		int qtdterceiros = evento.getEventoParticipanteTercList().size();
		Iterator it = contatoPessoaList.iterator();
		while(it.hasNext()) {
			ContatoPessoa cp = (ContatoPessoa) it.next();
			EventoParticipanteTerc terceiro = dao.busca(evento, cp);
			if(terceiro == null) {
				terceiro = new EventoParticipanteTerc();
				terceiro.setContatoPessoa(cp);
				terceiro.setEvento(evento);
				dao.persist(terceiro);
				qtdterceiros++;
				eventoParticipanteTercList.add(terceiro);
			}
		}
		// The count is written whenever the stored value differs from the computed total.
		if(evento.getNumeroParticipantesTerceiros() != qtdterceiros) {
			evento.setNumeroParticipantesTerceiros(qtdterceiros);
		}
		// The event is saved even when the count did not change.
		DAOFactory.getDao(Evento.class).persist(evento);
		contexto.set("EVENTOPARTICIPANTETERCLIST", eventoParticipanteTercList);
	}

}
