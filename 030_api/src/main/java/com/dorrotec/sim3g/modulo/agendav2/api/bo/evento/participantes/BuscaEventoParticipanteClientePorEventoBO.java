/*
 * Loads the client participants of the event under "EVENTO" through the client-participant DAO and
 * stores them under "EVENTOPARTICIPANTECLIENTELIST". The per-user searches write that same key, so
 * whichever command runs last decides the value.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.participantes;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEventoParticipanteClienteDAO;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteCliente;

import java.util.List;

public class BuscaEventoParticipanteClientePorEventoBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        Evento evento = (Evento) contexto.get("EVENTO");
        IEventoParticipanteClienteDAO dao = (IEventoParticipanteClienteDAO) DAOFactory.getDao(EventoParticipanteCliente.class);
        List clientes = dao.buscaParticipantesPorEvento(evento);
        contexto.set("EVENTOPARTICIPANTECLIENTELIST", clientes);
    }
}
