/*
 * Links each Parceiro in PARCEIROLIST to the event in EVENTO as a client, persisting only pairs
 * the DAO does not already hold. It then records the resulting client total on the event and saves
 * it. EVENTOPARTICIPANTECLIENTELIST receives only the links created in this run.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.participantes;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEventoParticipanteClienteDAO;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteCliente;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VinculaParceiroClienteListComEventoBO implements ICommand {

	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
		// Cria a lista de entidades EventoParticipanteCliente a partir 
		// do EVENTO e Lista de Parceiro
		Evento evento = (Evento) contexto.get("EVENTO");
		List clientes = (List)contexto.get("PARCEIROLIST");
		List participantes = new ArrayList();
		// The total starts from the clients already on the event and adds one per new link: 1
		// existing client and 3 partners, one of them already linked, give 3.
		int qtd = evento.getEventoParticipanteClienteList().size();
		IEventoParticipanteClienteDAO dao = (IEventoParticipanteClienteDAO) DAOFactory.getDao(EventoParticipanteCliente.class);
		Iterator it = clientes.iterator();
		while(it.hasNext()) {
			Parceiro cliente = (Parceiro) it.next();
			EventoParticipanteCliente p = dao.busca(evento,cliente);
			if(p == null) {
				p = new EventoParticipanteCliente();
				p.setParceiroCliente(cliente);
				p.setEvento(evento);
				dao.persist(p);
				qtd++;
				participantes.add(p);
			}
		}
		
		// The count is written whenever it differs from the total of linked clients.
		if(evento.getNumeroParticipantesClientes() != qtd) {
			evento.setNumeroParticipantesClientes(qtd);
		}
		// The event is saved whether or not the count changed.
		DAOFactory.getDao(Evento.class).persist(evento);
		contexto.set("EVENTOPARTICIPANTECLIENTELIST", participantes);
	}

}
