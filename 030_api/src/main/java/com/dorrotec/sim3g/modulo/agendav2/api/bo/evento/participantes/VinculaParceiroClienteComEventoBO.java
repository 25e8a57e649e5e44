/*
 * Links one Parceiro from PARCEIRO to the event in EVENTO as a client participant and rejects a
 * pair the DAO already holds. It puts the new link in EVENTOPARTICIPANTECLIENTE, then updates and
 * saves the event's client count.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.participantes;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEventoParticipanteClienteDAO;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteCliente;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.List;

public class VinculaParceiroClienteComEventoBO implements ICommand {

	@SuppressWarnings("unused")
	public void execute(Context contexto) throws Exception {
		Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");
		Evento evento = (Evento) contexto.get("EVENTO");
		// Verifica se já existe
		IEventoParticipanteClienteDAO dao = (IEventoParticipanteClienteDAO) DAOFactory.getDao(EventoParticipanteCliente.class);
		EventoParticipanteCliente cliente = dao.busca(evento,parceiro);
		if(cliente!= null) {
			// This throws before any write, so an already linked client changes neither the links
			// nor the count.
			throw new DAOException("agenda.evento.participantes.cliente.javinculado");
		}
		cliente = new EventoParticipanteCliente();
		cliente.setEvento(evento);
		cliente.setParceiroCliente(parceiro);
		dao.persist(cliente);
		contexto.set("EVENTOPARTICIPANTECLIENTE", cliente);
		List clientes = evento.getEventoParticipanteClienteList();
		// List size plus one counts the link just saved, so 2 existing clients give 3.
		evento.setNumeroParticipantesClientes(clientes.size() + 1);
		DAOFactory.getDao(Evento.class).persist(evento);
	}

}
