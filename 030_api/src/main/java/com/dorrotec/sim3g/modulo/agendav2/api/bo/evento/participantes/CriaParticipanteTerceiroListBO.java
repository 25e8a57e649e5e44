/*
 * Builds unsaved EventoParticipanteTerc links between the event in EVENTO and each ContatoPessoa
 * in CONTATOPESSOALIST, skipping contacts the event already holds. It publishes them as
 * PARTICIPANTETERCLIST, and VinculaParticipantesTerceirosEventoBO later reads and persists that
 * list.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.participantes;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteTerc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CriaParticipanteTerceiroListBO implements ICommand {

	/*
	 * Gera as entidades EventoParticipanteTerc
	 * a partir das entidades ContatoPessoa na coleção CONTATOPESSOALIST.
	 */
	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
		
		Evento evento = (Evento) contexto.get("EVENTO");
		List contatos = (List) contexto.getUnsafe("CONTATOPESSOALIST");
		
		// A missing contact list still yields an empty PARTICIPANTETERCLIST, so commands reading
		// that key get a list rather than null.
		if(contatos == null) {
			contexto.set("PARTICIPANTETERCLIST", new ArrayList(0));
		} else {
			List participantes = new ArrayList(0);
			
			Iterator it = contatos.iterator();
			while (it.hasNext()) {
				ContatoPessoa contato = (ContatoPessoa) it.next();
				if (check(evento,contato)) {
					EventoParticipanteTerc evpt = new EventoParticipanteTerc();
					evpt.setEvento(evento);
					evpt.setContatoPessoa(contato);
					participantes.add(evpt);
				}
				
			}
			contexto.set("PARTICIPANTETERCLIST", participantes);
		}
	
	}

	// Somente insere se ainda não tem o evento ->contato 
	@SuppressWarnings("unchecked")
	public boolean check(Evento ev, IPrimaryKey ipk) {
		// Only links already on the event are compared, so a contact listed twice in the input
		// produces two links; a null event list accepts every contact.
		if (ev.getEventoParticipanteTercList() != null) {
			Iterator it = ev.getEventoParticipanteTercList().iterator();
			while (it.hasNext()) {
				EventoParticipanteTerc p = (EventoParticipanteTerc) it.next();
				if (p.getContatoPessoa().getPK()== ipk.getPK()) {
					return false;
				}
			}
		} 
		return true; 
	}
}
